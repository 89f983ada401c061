/*
 * Stand-in for the generated mediator of the disk tool module, which this project does not hold:
 * the module is absent, so it registers nothing.
 */
package com.dratetor.router.extra.gen.component;

public class DiskToolComponentMediator {

    public synchronized static void init() {
    }
}
