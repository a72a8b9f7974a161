/*
 * Registers a plain item with no use action, puts it in the creative tab, and gives it an
 * inventory model for metadata 0.
 */
package norbenor.item;

import java.util.function.Supplier;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import norbenor.ElementsNorbeNor;
import norbenor.creativetab.TabTechnotab;

@ElementsNorbeNor.ModElement.Tag
public class ItemTechnocrown extends ElementsNorbeNor.ModElement {
	/**
	 * Forge injects the registered item here; TabTechnotab shows it as its icon.
	 */
	@GameRegistry.ObjectHolder("norbenor:technocrown")
	public static final Item block = null;
	public ItemTechnocrown(ElementsNorbeNor instance) {
		// The sortid 17 only sets this element's place in the list order that NorbeNorTest checks.
		super(instance, 17);
	}

	@Override
	public void initElements() {
		elements.items.add((Supplier<Item>) () -> new ItemCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Runs on the client after registration, once the holder field is filled; before that,
		// block is null.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("norbenor:technocrown", "inventory"));
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77655_b("technocrown");
			setRegistryName("technocrown");
			// TabTechnotab.tab must already exist when this constructor runs, which is when Forge
			// fires item registration.
			func_77637_a(TabTechnotab.tab);
		}
	}
}
