/*
 * Stand-in for the generated autowiring of the YC framework's base class (YCBasic), whose module
 * this project does not hold: nothing of it is registered, so it fills nothing.
 */
package com.GF.framework;

public class YCBasic$$Autowired {

    public static void initAutowired() {
    }
}
