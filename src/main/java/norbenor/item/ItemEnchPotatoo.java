/*
 * A food item. Eating it applies the normal food stats and then passes the eater to a procedure,
 * which per NorbeNorTest gives seven potion effects; each eating uses up one item.
 */
package norbenor.item;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import norbenor.ElementsNorbeNor;
import norbenor.creativetab.TabTechnotab;
import norbenor.procedure.ProcedureEnchPotatooFoodEaten;

@ElementsNorbeNor.ModElement.Tag
public class ItemEnchPotatoo extends ElementsNorbeNor.ModElement {
	/**
	 * Forge injects the registered food here.
	 */
	@GameRegistry.ObjectHolder("norbenor:enchpotatoo")
	public static final Item block = null;
	public ItemEnchPotatoo(ElementsNorbeNor instance) {
		super(instance, 3);
	}

	@Override
	public void initElements() {
		elements.items.add((Supplier<Item>) () -> new ItemFoodCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("norbenor:enchpotatoo", "inventory"));
	}
	public static class ItemFoodCustom extends ItemFood {
		public ItemFoodCustom() {
			// Gives 4 hunger points and a saturation modifier of 0.3, so 4 × 0.3 × 2 = 2.4
			// saturation, and wolves do not take it as food.
			super(4, 0.3f, false);
			func_77655_b("enchpotatoo");
			setRegistryName("enchpotatoo");
			func_77637_a(TabTechnotab.tab);
		}

		@Override
		protected void func_77849_c(ItemStack itemStack, World world, EntityPlayer entity) {
			// ItemFood calls this after adding the food stats; the super call adds no potion,
			// since none was set.
			super.func_77849_c(itemStack, world, entity);
			{
				HashMap<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				// The procedure gets only the eater; per NorbeNorTest the effects last from 120 to
				// 1200 ticks.
				ProcedureEnchPotatooFoodEaten.executeProcedure($_dependencies);
			}
		}
	}
}
