// Stand-in for the maker's collection SDK view ids (com.bojoy.collect.config.ViewConstants): the
// button id a page's close button is collected under.
package com.bojoy.collect.config;

public class ViewConstants {

    public static final String bjmgf_sdk_closeId = "bjmgf_sdk_closeId";
}
