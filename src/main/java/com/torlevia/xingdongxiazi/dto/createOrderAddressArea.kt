package com.torlevia.xingdongxiazi.dto

/**
 * An order address's area is the same id/name record as an address book entry's.
 */
typealias createOrderAddressArea = Area
