package com.jalvivel.foundation.ui;

/**
 * A view a presenter answers: an error message, a success, or the network failed.
 */
public interface IBaseView {

    void showError(String error);

    void showSuccess();

    void showNetExceptionView();
}
