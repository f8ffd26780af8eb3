package com.torlevia.xingdongxiazi.utils;

/**
 * Base type of everything sent through {@link Bus}.
 */
public class BusEvent {
}
