/*
 * Stand-in for the generated mediator of the FCM push module, which this project does not hold:
 * the module is absent, so it registers nothing.
 */
package com.dratetor.router.extra.gen.component;

public class FcmComponentMediator {

    public synchronized static void init() {
    }
}
