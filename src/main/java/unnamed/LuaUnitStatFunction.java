/*
 * Exposes object stats to Lua: the stat selector is read from stack slot 2 and the object id from
 * slot 3, results are pushed, and execute returns how many values it pushed. An unknown id pushes
 * 0. The value is chosen in two switches in sequence, the first covering stats 0, 1, 2 and 12 and
 * the second the rest; a selector matched by neither returns 0 with nothing pushed. Stats 13 and
 * 14 with a nonzero item index and amount compare the object's distance to the player's placement
 * against the item radius and dispatch a GetItemMessage when it is close enough.
 */
package unnamed;

import android.app.Activity;


import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

// Lua function returning a stat of the object whose id is argument 3
// Stats 13 and 14 dispatch a GetItemMessage when the player is within the item's radius
public final class LuaUnitStatFunction extends JavaFunction
{
	/**
	 * Source of the item registry and stats used by stats 6, 7, 13 and 14.
	 */
	public final AudioPlayer player;

	public LuaUnitStatFunction (AudioPlayer player, LuaState L)
	{
		super(L);
		this.player = player;
	}

	@Override
	public final int execute()
	{
		// Throws NullPointerException before any Lua argument is read if no player was given.
		Objects.requireNonNull(player);

		LuaState lua = L;
		if (lua == null)
		{
			new LinearLayoutManager()._͖̂ͨ();
			return -2;
		}

		int stat = lua.toInteger(2);

		lua = L;
		if (lua == null)
		{
			final byte[] i = new byte[5];
			new FileCache().write(i);
			return 0;
		}

		int id = lua.toInteger(3);

		ObjectTable table = GameLauncher.objects;
		if (table == null)
		{
			new ErrorReporter2().report();
			return 1;
		}

		ActorSprite unit = table.getActorSprite(id);
		if (unit == null)
		{
			lua = L;
			if (lua == null)
			{
				final byte[] i = new byte[4];
				new FileCache().write(i);
				return -8;
			}

			lua.pushNumber(0);
			return 1;
		}

		table = GameLauncher.objects;
		if (table == null)
		{
			new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(0xfffffffe));
			return -8;
		}

		unit = table.getActorSprite(id);
		// An object at exactly (0, 0) gets the player's position written into it, so the change
		// persists for later calls.
		if (unit.x == 0 && unit.y == 0)
		{
			UnitValue uv = GameLauncher.objects.player;
			unit.x = uv.x;
			unit.y = uv.y;
		}

		int n = 0;
		int rate;
		// Scratch storage: slots 0 and 1 hold pushed coordinates, and slots 1 and 2 hold the
		// squared distances for stats 13 and 14.
		double[] retval = new double[3];
		switch (stat)
		{
		case 0:
			rate = GameLauncher.objects.player.baseLevel;
			lua = L;
			if (lua == null)
			{
				n = new IconDrawableState().getChangingConfigurations();
				return 4;
			} else
			{
				lua.pushNumber(rate);
			}

			n = 1;
			break;

		case 1:
			retval[0] = unit.x;
			lua = L;
			if (lua == null)
			{
				new ViewAnimator().setTranslateX(Float.MIN_VALUE);
				return 2;
			} else
			{
				lua.pushNumber(retval[0]);
			}

			retval[1] = unit.y;
			lua = L;
			if (lua == null)
			{
				new ViewAnimator().getScaleY();
				return -7;
			} else
			{
				lua.pushNumber(retval[1]);
			}

			n = 2;
			break;
		case 2:
		case 12:
			lua = L;
			if (lua == null)
			{
				new ShortPairRecord().fail();
				return 3;
			} else
			{
				lua.pushNumber(0);
			}

			n = 1;
		}

		switch (stat)
		{
		case 3:
			// Pushes ArrayPool.kindOf of the current flag, then sets the flag to 1, so later calls
			// report ArrayPool.kindOf(1).
			retval[0] = ArrayPool.kindOf(unit.initialized);
			lua = L;
			if (lua == null)
			{
				new ViewAnimator().getPivotY();
				return -5;
			} else
			{
				lua.pushNumber(retval[0]);
			}

			unit.initialized = 1;
			n = 1;
			break;

		case 4:
			rate = unit.rate;
			lua = L;
			if (lua == null)
			{
				n = new IconDrawableState().getChangingConfigurations();
				return 4;
			} else
			{
				lua.pushNumber(rate);
			}

			n = 1;
			break;
		case 5:
			if (unit.targetUnit != null)
			{
				int uid = unit.targetUnit.id;
				lua = L;
				if (lua == null)
				{
					new LinearLayoutManager()._̵̳̹(false);
					return -1;
				} else
				{
					lua.pushNumber(uid);
				}

				n = 1;
			} else
			{
				lua = L;
				if (lua == null)
				{
					new ShortPairRecord().fail();
					return 3;
				} else
				{
					lua.pushNumber(0);
				}

				n = 1;
			}
			break;
		case 6:
			lua = L;
			if (lua == null)
			{
				new StateDrawable().mutate();
				return -6;
			}

			// Slot 4 holds the item index; an item missing from the registry reports a default
			// radius of 3.
			int ind = lua.toInteger(4);

			ItemRegistry reg = player.data.registry;
			if (reg == null)
			{
				new ErrorReporter2().report();
				return 5;
			}

			CommentBlock item = reg.find(ind);
			int range;
			if (item == null)
			{
				range = 3;
				lua = L;
				lua.pushNumber(range);

				n = 1;
				break;
			}

			range = item.radius;
			lua = L;
			if (lua == null)
			{
				new LinearLayoutManager()._̵̳̹(false);
				return -1;
			} else
			{
				lua.pushNumber(range);
			}

			n = 1;
			break;
		case 7:
			int max = player.data.stats.count;
			// An empty stat count reports 1; otherwise the reported value is ArrayPool.kindOf of
			// the count plus 1.
			if (max == 0)
			{
				lua = L;
				lua.pushNumber(1);

				n = 1;
				break;
			}

			int count = ArrayPool.kindOf(max) + 1;
			lua = L;
			if (lua == null)
			{
				new LinearLayoutManager()._̵̳̹(false);
				return -1;
			} else
			{
				lua.pushNumber(count);
			}

			n = 1;
			break;
		case 8:
			rate = unit.attack;
			lua = L;
			if (lua == null)
			{
				n = new IconDrawableState().getChangingConfigurations();
				return 4;
			} else
			{
				lua.pushNumber(rate);
			}

			n = 1;
			break;
		case 9:
			rate = unit.defense;
			lua = L;
			if (lua == null)
			{
				n = new IconDrawableState().getChangingConfigurations();
				return 4;
			} else
			{
				lua.pushNumber(rate);
			}

			n = 1;
			break;
		case 10:
			rate = unit.speed;
			lua = L;
			if (lua == null)
			{
				n = new IconDrawableState().getChangingConfigurations();
				return 4;
			} else
			{
				lua.pushNumber(rate);
			}

			n = 1;
			break;
		case 11:
			rate = unit.range;
			lua = L;
			if (lua == null)
			{
				n = new IconDrawableState().getChangingConfigurations();
				return 4;
			} else
			{
				lua.pushNumber(rate);
			}

			n = 1;
			break;
		case 13:
		case 14:
			lua = L;
			if (lua == null)
			{
				new SceneRenderer().init();
				return -4;
			}

			int index = lua.toInteger(4);

			lua = L;
			if (lua == null)
			{
				final int[] is = new int[7];
				LayoutState2 state = new LayoutState2();
				new LinearLayoutManager()._̽̓̾(state, is);
				return 3;
			}

			// Slot 4 gives the item index and slot 5 the amount; both go into the GetItemMessage
			// along with the object id.
			int times = lua.toInteger(5);

			// Without an item index and amount only the position is returned
			if (index == 0 || times == 0)
			{
				retval[0] = unit.x;
				lua = L;
				if (lua == null)
				{
					new ViewAnimator().setTranslateX(Float.MIN_VALUE);
					return 2;
				} else
				{
					lua.pushNumber(retval[0]);
				}

				retval[1] = unit.y;
				lua = L;
				if (lua == null)
				{
					new ViewAnimator().getScaleY();
					return -7;
				} else
				{
					lua.pushNumber(retval[1]);
				}

				n = 2;
				break;
			}

			reg = player.data.registry;
			if (reg == null)
			{
				new ViewAnimator().getTranslateY();
				return 4;
			}

			item = reg.find(index);

			int x = unit.x;
			table = GameLauncher.objects;
			int pos = player.data.stats.objectId;
			if (table == null)
			{
				new StringTable().get(6);
				return -2;
			}

			// Squared axis differences between the object and the placement of the player's
			// objectId; for (10, 10) against (13, 14) they are 9 and 16.
			retval[1] = Math.pow( (double)(x - table.getPlacement(pos).x), 2);

			int y = unit.y;
			table = GameLauncher.objects;
			pos = player.data.stats.objectId;
			if (table == null)
			{
				new StateDrawable().jumpToCurrentState();
				return 0;
			}

			retval[2] = Math.pow( (double)(y - table.getPlacement(pos).y), 2);

			// The int cast truncates the root, so 25 gives 5; with a radius of 3 no message is
			// sent, and a missing item also falls back to radius 3.
			int distance = (int)Math.sqrt(retval[1] + retval[2]);
			if (distance <= (item == null ? 3 : item.radius))
			{
				ActionDispatcher2 ad = GameLauncher.actionDispatcher;
				GetItemMessage msg = new GetItemMessage(index, times, id);
				if (ad == null)
				{
					Activity activity = new Activity();
					new ActivityLifecycleTracker().onActivityResumed(activity);
					return 5;
				} else
				{
					ad.dispatch(msg);
				}
			}

			// Returns 2 whether or not the distance check sent a message.
			n = 2;
			break;
		}

		return n;
	}
}
