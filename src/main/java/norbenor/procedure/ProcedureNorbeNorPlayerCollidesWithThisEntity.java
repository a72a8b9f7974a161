/*
 * When the colliding entity is a server-side player, grants that player every criterion of the
 * norbenor:neartechno advancement; any other entity is ignored.
 */
package norbenor.procedure;

import java.util.HashMap;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

import norbenor.ElementsNorbeNor;

@ElementsNorbeNor.ModElement.Tag
public class ProcedureNorbeNorPlayerCollidesWithThisEntity extends ElementsNorbeNor.ModElement {
	public ProcedureNorbeNorPlayerCollidesWithThisEntity(ElementsNorbeNor instance) {
		super(instance, 12);
	}

	/**
	 * Progress is read from the player's own advancement tracker. An advancement that is already
	 * complete is skipped; otherwise each remaining criterion is granted in turn, which completes
	 * it.
	 */
	public static void executeProcedure(HashMap<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println(
					"Failed to load dependency entity for procedure NorbeNorPlayerCollidesWithThisEntity!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof EntityPlayerMP) {
			// Grant every remaining criterion of the advancement
			Advancement _adv = ((EntityPlayerMP) entity).field_71133_b.func_191949_aK()
					.func_192778_a(new ResourceLocation("norbenor:neartechno"));
			AdvancementProgress _ap = ((EntityPlayerMP) entity).func_192039_O().func_192747_a(_adv);
			if (!_ap.func_192105_a())
				for (String criteria : _ap.func_192107_d())
					((EntityPlayerMP) entity).func_192039_O().func_192750_a(_adv, criteria);
		}
	}
}
