/*
 * Empty generic class; String and Integer are final, so each bound admits only itself.
 */
package com.obbedex.sdk.hmt.api;

public class Test <P extends String,E extends Integer>{
}
