// Stand-in for Architectury's marker dev.architectury.injectables.annotations.ExpectPlatform$Transformed.
package dev.architectury.injectables.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface ExpectPlatform$Transformed {
}
