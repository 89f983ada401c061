// Stand-in for the maker's collection SDK event calls (com.bojoy.collect.tools.AcquisitionTools):
// each call is kept as one BojoyCollect event named after the method, its arguments as fields.
package com.bojoy.collect.tools;

import android.content.Context;

import com.bojoy.collect.BojoyCollect;

import java.util.LinkedHashMap;
import java.util.Map;

public class AcquisitionTools {

    private static final AcquisitionTools INSTANCE = new AcquisitionTools();

    public static AcquisitionTools getInstance() {
        return INSTANCE;
    }

    /**
     * em is the action (1 click, 4 success), eb the button.
     */
    public void collectEvent(Context context, String em, String page, String eb, String extra) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("em", em);
        fields.put("page", page);
        fields.put("eb", eb);
        fields.put("extra", extra);
        BojoyCollect.getInstance().collect("collectEvent", fields);
    }

    /**
     * A click on an account page: the page, the button id ("" when the page itself shows).
     */
    public void collectAccountRegisterAndLoginClickEvent(Context context, String page, String eb, String extra) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("page", page);
        fields.put("eb", eb);
        fields.put("extra", extra);
        BojoyCollect.getInstance().collect("collectAccountRegisterAndLoginClickEvent", fields);
    }
}
