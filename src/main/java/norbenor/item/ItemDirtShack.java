/*
 * An item that, when used on a block, passes the user, the world and the clicked block's
 * coordinates to the shack procedure, and always reports success. Per NorbeNorTest, a click on
 * (10,64,10) by a player with yaw 270 fills 23 of the 27 blocks from (9,65,9) to (11,67,11) with
 * dirt. It leaves a torch at (10,65,10) and an opening on the x = 9 side, and it uses up one item.
 */
package norbenor.item;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import norbenor.ElementsNorbeNor;
import norbenor.creativetab.TabTechnotab;
import norbenor.procedure.ProcedureDirtShackRightClickedOnBlock;

@ElementsNorbeNor.ModElement.Tag
public class ItemDirtShack extends ElementsNorbeNor.ModElement {
	/**
	 * Forge injects the registered item here; the shack procedure takes one from the player.
	 */
	@GameRegistry.ObjectHolder("norbenor:dirtshack")
	public static final Item block = null;
	public ItemDirtShack(ElementsNorbeNor instance) {
		super(instance, 19);
	}

	@Override
	public void initElements() {
		elements.items.add((Supplier<Item>) () -> new ItemCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// block stays null until Forge injects the registered item, so this must run after item
		// registration. Because null is not a compile-time constant, reads of the final field see
		// the injected value rather than an inlined null.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("norbenor:dirtshack", "inventory"));
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77655_b("dirtshack");
			// With no domain given, Forge prefixes the active mod's id, giving norbenor:dirtshack,
			// the name that the holder and the model string use.
			setRegistryName("dirtshack");
			func_77637_a(TabTechnotab.tab);
		}

		@Override
		public EnumActionResult func_180614_a(EntityPlayer entity, World world, BlockPos pos, EnumHand hand, EnumFacing direction, float hitX,
				float hitY, float hitZ) {
			// The shack is built on the clicked block, whichever face was hit.
			{
				HashMap<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", pos.func_177958_n());
				$_dependencies.put("y", pos.func_177956_o());
				$_dependencies.put("z", pos.func_177952_p());
				$_dependencies.put("world", world);
				ProcedureDirtShackRightClickedOnBlock.executeProcedure($_dependencies);
			}
			// SUCCESS is returned whatever the procedure did, including when a missing dependency
			// leaves the world untouched.
			return EnumActionResult.SUCCESS;
		}
	}
}
