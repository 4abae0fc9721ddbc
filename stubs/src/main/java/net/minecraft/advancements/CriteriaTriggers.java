/* Stand-in for the game's CriteriaTriggers: the two hurt triggers used here, each recorded on the player's advancements. */
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public final class CriteriaTriggers {
    private CriteriaTriggers() {}

    public static final EntityHurtPlayerTrigger ENTITY_HURT_PLAYER = new EntityHurtPlayerTrigger();
    public static final PlayerHurtEntityTrigger PLAYER_HURT_ENTITY = new PlayerHurtEntityTrigger();

    public static final class EntityHurtPlayerTrigger {
        /**
         * The source, the amounts and the blocked flag are ignored here and only the name is
         * recorded, while the game matches them against advancement conditions.
         */
        public void trigger(ServerPlayer player, DamageSource source, float dealt, float taken, boolean blocked) {
            player.getAdvancements().trigger("entity_hurt_player");
        }
    }

    public static final class PlayerHurtEntityTrigger {
        public void trigger(ServerPlayer player, Entity target, DamageSource source, float dealt, float taken, boolean blocked) {
            player.getAdvancements().trigger("player_hurt_entity");
        }
    }
}
