package com.seltatix.apps.nomnomstock.views.common;

/**
 * The loading dialog under this package's name: see views.dialogs.LoadingDialog.
 */
public class LoadingDialog extends com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog {
}
