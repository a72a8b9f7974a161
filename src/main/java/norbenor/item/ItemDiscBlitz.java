/*
 * Registers a music disc item that plays the norbenor:techno_blitz sound and sits in the Technotab
 * tab. initElements queues a supplier for the item, Forge later injects the registered item into
 * block, and on the client registerModels binds that item's inventory model.
 */
package norbenor.item;

import java.util.function.Supplier;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemRecord;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import norbenor.ElementsNorbeNor;
import norbenor.creativetab.TabTechnotab;

@ElementsNorbeNor.ModElement.Tag
public class ItemDiscBlitz extends ElementsNorbeNor.ModElement {
	/**
	 * Forge injects the registered item here, so registerModels must run after registration. The
	 * id must equal the norbenor domain plus setRegistryName.
	 */
	@GameRegistry.ObjectHolder("norbenor:discblitz")
	public static final Item block = null;
	public ItemDiscBlitz(ElementsNorbeNor instance) {
		super(instance, 14);
	}

	@Override
	public void initElements() {
		// Only a supplier is queued, so the disc is constructed later, when the supplier is
		// invoked; by then TabTechnotab.tab and the sound entry need to exist.
		elements.items.add((Supplier<Item>) () -> new MusicDiscItemCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Metadata 0 is bound to the inventory variant of the discblitz model; if block were still
		// null here, no item would receive the model.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("norbenor:discblitz", "inventory"));
	}
	public static class MusicDiscItemCustom extends ItemRecord {
		public MusicDiscItemCustom() {
			// The sound is looked up in the shared sounds collection under norbenor:techno_blitz,
			// so that key must be filled before the supplier runs.
			super("discblitz", ElementsNorbeNor.sounds.get(new ResourceLocation("norbenor:techno_blitz")));
			func_77655_b("discblitz");
			setRegistryName("discblitz");
			// TabTechnotab.tab is read at construction time, so this disc lands in the tab only if
			// that element has already run initElements.
			func_77637_a(TabTechnotab.tab);
		}
	}
}
