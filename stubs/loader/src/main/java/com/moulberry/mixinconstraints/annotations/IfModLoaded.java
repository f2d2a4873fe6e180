// Stand-in for MixinConstraints' @IfModLoaded: only a marker here, every mixin applies.
package com.moulberry.mixinconstraints.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface IfModLoaded {
    String value();
}
