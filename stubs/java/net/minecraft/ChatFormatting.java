package net.minecraft;

/** Stand-in for the game's chat colours: the ones the add-on uses. */
public enum ChatFormatting {
    GOLD, WHITE, AQUA
}
