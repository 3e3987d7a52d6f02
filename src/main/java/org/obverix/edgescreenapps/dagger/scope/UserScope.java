/*
 * Marks a Dagger scope, kept at runtime, under which a component shares one instance.
 */
package org.obverix.edgescreenapps.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UserScope {
}
