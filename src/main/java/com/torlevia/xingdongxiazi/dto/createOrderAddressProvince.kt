package com.torlevia.xingdongxiazi.dto

/**
 * An order address's province is the same id/name record as an address book entry's.
 */
typealias createOrderAddressProvince = Province
