package com.torlevia.xingdongxiazi.view;

/**
 * The drama tab's loading dialog: NewVideoFragment declares a field of this type, and nothing shows one.
 */
public class LoadingDialog {
}
