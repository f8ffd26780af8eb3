package com.torlevia.xingdongxiazi.dto;

/**
 * Reply to the daily sign-in: only code and msg are read.
 */
public class SignInDto extends BaseDto {
}
