/* Stand-in for the game's InstrumentComponent: the instrument a horn plays. */
package net.minecraft.world.item.component;

import net.minecraft.world.item.EitherHolder;
import net.minecraft.world.item.Instrument;

public record InstrumentComponent(EitherHolder<Instrument> instrument) {}
