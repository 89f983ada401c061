package com.dratetor.router.component;

import com.jalvivel.foundation.utils.StringUtility;

/**
 * String tools.
 */
public class StringToolComponent extends ServiceComponent {

    /**
     * The MD5 of the text's UTF-8 bytes, as lowercase hex.
     */
    public String MD5(String text) {
        return StringUtility.md5(text);
    }
}
