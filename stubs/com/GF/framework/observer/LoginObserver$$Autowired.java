/*
 * Stand-in for the generated autowiring of the YC framework's login observer (LoginObserver), whose module
 * this project does not hold: nothing of it is registered, so it fills nothing.
 */
package com.GF.framework.observer;

public class LoginObserver$$Autowired {

    public static void initAutowired() {
    }
}
