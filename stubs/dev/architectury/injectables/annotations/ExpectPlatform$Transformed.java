// Stand-in for Architectury's marker dev.architectury.injectables.annotations.ExpectPlatform$Transformed.
package dev.architectury.injectables.annotations;

public @interface ExpectPlatform$Transformed {
}
