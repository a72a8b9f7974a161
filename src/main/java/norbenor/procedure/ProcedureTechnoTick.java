/*
 * Takes only an entity from the dependency map; without one it logs to standard error and changes
 * nothing.
 */
package norbenor.procedure;

import java.util.HashMap;

import net.minecraft.entity.Entity;

import norbenor.ElementsNorbeNor;

@ElementsNorbeNor.ModElement.Tag
public class ProcedureTechnoTick extends ElementsNorbeNor.ModElement {
	public ProcedureTechnoTick(ElementsNorbeNor instance) {
		super(instance, 5);
	}

	/**
	 * Counts the entity's timers down by one a call, and marks a fall of more than 3 blocks so
	 * the tick procedure can play the landing sound.
	 */
	public static void executeProcedure(HashMap<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure TechnoTick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The timers are doubles in the entity's Forge data. A missing key reads as 0, so the
		// first call stores -1, and nothing here stops the count at 0.
		entity.getEntityData().func_74780_a("idleDelay", ((entity.getEntityData().func_74769_h("idleDelay")) - 1));
		entity.getEntityData().func_74780_a("killDelay", ((entity.getEntityData().func_74769_h("killDelay")) - 1));
		entity.getEntityData().func_74780_a("clickDelay", ((entity.getEntityData().func_74769_h("clickDelay")) - 1));
		// Strictly more than 3: a fall of 3.0 leaves the flag alone. This method only ever sets
		// the flag and never clears it.
		if (entity.field_70143_R > 3) {
			entity.getEntityData().func_74757_a("nowfalling", (true));
		}
	}
}
