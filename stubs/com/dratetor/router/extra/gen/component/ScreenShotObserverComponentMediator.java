/*
 * Stand-in for the generated mediator of the screenshot observer module, which this project does not hold:
 * the module is absent, so it registers nothing.
 */
package com.dratetor.router.extra.gen.component;

public class ScreenShotObserverComponentMediator {

    public synchronized static void init() {
    }

    public synchronized static void initAutowired() {
    }
}
