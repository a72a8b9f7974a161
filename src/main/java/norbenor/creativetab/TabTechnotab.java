/*
 * Builds the mod's creative tab during initElements, with a one-item Technocrown icon and no
 * search bar; the disc items read this static field when constructed, so it must be assigned
 * first.
 */
package norbenor.creativetab;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import norbenor.ElementsNorbeNor;
import norbenor.item.ItemTechnocrown;

@ElementsNorbeNor.ModElement.Tag
public class TabTechnotab extends ElementsNorbeNor.ModElement {
	public static CreativeTabs tab;
	public TabTechnotab(ElementsNorbeNor instance) {
		super(instance, 18);
	}

	@Override
	public void initElements() {
		// The tab is created here, not in a static initializer, so tab stays null until this
		// element's initElements has run.
		tab = new CreativeTabs("tabtechnotab") {
			@SideOnly(Side.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(ItemTechnocrown.block, 1);
			}

			@SideOnly(Side.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
