/*
 * Registers a creature as entity norbenor:norbenor with numeric id 1 and links two of its events
 * to procedures. Every tick, after the normal update, it passes itself, its world and its block
 * position. When a player touches it, it passes that player as the entity.
 */
package norbenor.entity;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;

import norbenor.ElementsNorbeNor;
import norbenor.procedure.ProcedureNorbeNorOnEntityTickUpdate;
import norbenor.procedure.ProcedureNorbeNorPlayerCollidesWithThisEntity;

@ElementsNorbeNor.ModElement.Tag
public class EntityNorbeNor extends ElementsNorbeNor.ModElement {
	public static final int ENTITYID = 1;
	public EntityNorbeNor(ElementsNorbeNor instance) {
		// The 1 is the element's sortid, which sets its place in the element list; it is separate
		// from ENTITYID.
		super(instance, 1);
	}

	@Override
	public void initElements() {
		// Clients track it within 64 blocks, with updates every 3 ticks that include velocity.
		elements.entities.add((Supplier<EntityEntry>) () -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("norbenor", "norbenor"), ENTITYID).name("norbenor").tracker(64, 3, true).build());
	}
	public static class EntityCustom extends EntityCreature {
		public EntityCustom(World world) {
			super(world);
		}

		/**
		 * After the creature's own update, runs the tick procedure at the mob's block position.
		 */
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			{
				HashMap<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", this);
				// Math.floor before the cast gives the block the mob is in: at x = -0.5 it gives
				// -1, where a plain cast would give 0.
				$_dependencies.put("x", (int) Math.floor(this.field_70165_t));
				$_dependencies.put("y", (int) Math.floor(this.field_70163_u));
				$_dependencies.put("z", (int) Math.floor(this.field_70161_v));
				$_dependencies.put("world", this.field_70170_p);
				ProcedureNorbeNorOnEntityTickUpdate.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70100_b_(EntityPlayer entity) {
			super.func_70100_b_(entity);
			{
				HashMap<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				// Only the player goes in; this procedure gets no world or position.
				ProcedureNorbeNorPlayerCollidesWithThisEntity.executeProcedure($_dependencies);
			}
		}
	}
}
