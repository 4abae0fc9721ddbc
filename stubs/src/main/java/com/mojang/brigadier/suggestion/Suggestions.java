/* Stand-in for Brigadier's Suggestions: the completions offered for the last word of a command line. */
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> getList) {}
