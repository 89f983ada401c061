/*
 * Stand-in for the generated mediator of the Cocos2d-x engine bridge, which this project does not hold:
 * the module is absent, so it registers nothing.
 */
package com.dratetor.router.extra.gen.component;

public class Cocos2dComponentMediator {

    public synchronized static void init() {
    }
}
