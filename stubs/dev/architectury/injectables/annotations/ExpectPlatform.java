// Stand-in for Architectury's dev.architectury.injectables.annotations.ExpectPlatform.
package dev.architectury.injectables.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface ExpectPlatform {
}
