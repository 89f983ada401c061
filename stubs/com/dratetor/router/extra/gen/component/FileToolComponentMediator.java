/*
 * Stand-in for the generated mediator of the file tool module, which this project does not hold:
 * the module is absent, so it registers nothing.
 */
package com.dratetor.router.extra.gen.component;

public class FileToolComponentMediator {

    public synchronized static void init() {
    }
}
