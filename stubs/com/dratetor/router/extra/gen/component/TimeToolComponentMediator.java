/*
 * Stand-in for the generated mediator of the time tool module, which this project does not hold:
 * the module is absent, so it registers nothing.
 */
package com.dratetor.router.extra.gen.component;

public class TimeToolComponentMediator {

    public synchronized static void init() {
    }
}
