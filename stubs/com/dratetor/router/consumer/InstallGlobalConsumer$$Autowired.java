/*
 * Stand-in for the generated autowiring of the router's install consumer module (InstallGlobalConsumer), whose module
 * this project does not hold: nothing of it is registered, so it fills nothing.
 */
package com.dratetor.router.consumer;

public class InstallGlobalConsumer$$Autowired {

    public static void initAutowired() {
    }
}
