package com.torlevia.xingdongxiazi.dto

/**
 * An order address's city is the same id/name record as an address book entry's.
 */
typealias createOrderAddressCity = City
