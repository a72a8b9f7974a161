/*
 * Registers a second music disc item, playing norbenor:techno_step, through the same three steps
 * as the other disc: a queued supplier builds the record, Forge injects the registered item into
 * block, and on the client registerModels attaches its inventory model.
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
public class ItemDiscTechnoStep extends ElementsNorbeNor.ModElement {
	/**
	 * Forge fills this after registration, so registerModels must not run earlier. The id must
	 * match setRegistryName under the norbenor domain and the model location.
	 */
	@GameRegistry.ObjectHolder("norbenor:disctechnostep")
	public static final Item block = null;
	public ItemDiscTechnoStep(ElementsNorbeNor instance) {
		super(instance, 13);
	}

	@Override
	public void initElements() {
		// The supplier delays construction, and with it the reads of the sound collection and
		// TabTechnotab.tab, until the registry invokes it.
		elements.items.add((Supplier<Item>) () -> new MusicDiscItemCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Uses metadata 0 and the inventory variant; the location string repeats the ObjectHolder
		// id, so renaming one without the other loses the model.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("norbenor:disctechnostep", "inventory"));
	}
	public static class MusicDiscItemCustom extends ItemRecord {
		public MusicDiscItemCustom() {
			// The record takes its sound from the shared collection under norbenor:techno_step;
			// that entry must be present before the supplier runs.
			super("disctechnostep", ElementsNorbeNor.sounds.get(new ResourceLocation("norbenor:techno_step")));
			func_77655_b("disctechnostep");
			setRegistryName("disctechnostep");
			func_77637_a(TabTechnotab.tab);
		}
	}
}
