/*
 * Empty class whose injectable no-argument constructor lets Dagger create it.
 */
package com.talnelin.mvp.base;

import javax.inject.Inject;

public class UnUse {
    @Inject
    public UnUse(){
    }
}
