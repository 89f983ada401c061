/*
 * Stand-in for the generated autowiring of the YC framework's pay observable (ZhifuObservable), whose module
 * this project does not hold: nothing of it is registered, so it fills nothing.
 */
package com.GF.framework.observable;

public class ZhifuObservable$$Autowired {

    public static void initAutowired() {
    }
}
