package net.minecraft.util;

/** Stand-in for one line of text as the font laid it out. */
public record FormattedCharSequence(String text) {}
