package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's confirm callback interface: called when the user confirms a dialog. */
public interface OnConfirmListener {
    void onConfirm();
}
