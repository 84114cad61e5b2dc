/*
 * Animates a companion sprite that trails its owner unit and can swoop at a tracked unit. The
 * constructor picks an image set by mode and places the sprite a few units off the owner's facing.
 * After that, update is called each tick and moves the sprite by the time elapsed since lastTime.
 * Mode 2 walks on the terrain and switches frames by the owner's state, while every other mode
 * flies 25 units above the terrain. While activeTrack is set, a scripted path driven by step and
 * phaseStart replaces following the owner.
 */
package unnamed;


// 추격 스프라이트 (모드에 따라 외형 변경)
public final class ChaserSprite extends BufferSlicer
{
	/**
	 * Time of the last follow tick in milliseconds; it is not advanced while activeTrack is set,
	 * so swoop time is measured from it.
	 */
	public long lastTime;
	/**
	 * Elapsed-tick value up to which swoop movement has already been applied, so each tick adds
	 * only the new part.
	 */
	public float phaseStart;
	public int mode;
	/**
	 * Frame index last passed to setFrame, compared against so the same frame is not set twice.
	 */
	public int frame;
	/**
	 * Displacement per elapsed tick applied during a swoop.
	 */
	public Vector3 step;
	/** The unit the chaser swoops at, or null while it only follows its owner. */
	public UnitOverlayController activeTrack;
	/**
	 * Set to 8 when the owner gets more than 25 units away.
	 */
	public int speedLevel;

	public ChaserSprite(UnitOverlayController overlayController, int level)
	{
		byte playerDirection;
		ActorSprite overlay;
		MonsterData difficulty;
		String img;
		String[] imgs = null;

		lastTime = System.currentTimeMillis();
		mode = level;
		ready = true;
		visible = true;
		playerDirection = 0;
		overlay = overlayController.unit.getActor();
		if (overlay != null)
		{
			playerDirection = overlay.facing;
			// If bit 2 of the actor's flags is set, the sprite's motion speed is zeroed.
			if ((overlay.flags & 2) > 0)
			{
				this.motion.speed = 0.0F;
			}
		}
		// A negative facing would index before the offset tables, so it falls back to direction 0.
		if (playerDirection < 0)
		{
			playerDirection = 0;
		}
		// Diagonal directions use 5 / sqrt(2) so the offset length stays 5
		float radius;
		if ((playerDirection & 1) == 1)
		{
			radius = 3.535534F;
		}
		else
		{
			radius = 5.0F;
		}
		// Start offset from the owner along its facing; the z component is the negated table
		// value.
		Vector3 displacement = new Vector3(StringTable.xOffsets[playerDirection] * radius, 0.0F, -StringTable.zOffsets[playerDirection] * radius);

		difficulty = Difficulty.forId(overlayController.unit.classId).getData();

		switch (level)
		{
			// Wolf
			case 2:
				// Bit 0x8000 of the class's mobFlags selects a single distinct effect image
				// instead of the usual set.
				if ((difficulty.mobFlags & 0x8000) > 0)
				{
					img = "이펙트/WINDHAWK_WOLF";
					imgs = new String[]{img};
				}
				else
				{
					// hasBaby puts a second image ahead of the normal one.
					if (difficulty.hasBaby()) {
						imgs = new String[]{"몬스터/베이비워그", "몬스터/워그"};
					} else imgs = new String[]{"몬스터/워그"};
				}
				break;
			// Hawk/Owl
			case 1:
				if ((difficulty.mobFlags & 0x8000) > 0)
				{
					img = "이펙트/WINDHAWK_HAWK";
					imgs = new String[]{img};
				}
				else if (difficulty.isOwl())
				{
					img = "이펙트/OWL";
					imgs = new String[]{img};
				}
				else
				{
					if (difficulty.hasBaby()) {
						imgs = new String[]{"이펙트/베이비매", "이펙트/매"};
					} else if (!difficulty.isAlt()) {
						imgs = new String[]{"이펙트/매"};
					} else {
						img = "이펙트/매2";
						imgs = new String[]{img};
					}
				}
				break;
			// Lude
			case 5:
				img = "몬스터/lude";
				imgs = new String[]{img};
				break;
			// Explosion
			case 4:
				img = "몬스터/explosion";
				imgs = new String[]{img};
				break;
			// Demon Pungus
			case 3:
				img = "몬스터/demon_pungus";
				imgs = new String[]{img};
				break;
			default:
				imgs = new String[]{"이펙트/매"};
				break;
		}

		// Only mode 2 passes true as the last setupFrames argument.
		this.setupFrames(overlayController, displacement, imgs, level == 2);
	}

	@Override
	public final void update()
	{
		// Update Chaser location
		Vector3 playerPosition, position;
		long currentTime;
		float x;
		float y;
		float z;
		float distance;
		float ratio;
		float elapsedTime;
		int chaserMode, aframe;
		int nextFrame = 0;
		BaseView character;
		RswMap map;

		currentTime = System.currentTimeMillis();
		// Converts milliseconds to ticks of about 16.7 ms each: 500 ms gives 30.
		elapsedTime = (currentTime - lastTime) * 0.06f;
		chaserMode = this.mode;
		switch (chaserMode)
		{
			case 2:
				if (this.activeTrack != null)
				{
					if (this.phaseStart < 8f)
					{
						Vector3 position0 = this.position;
						Vector3 step0 = this.step;
						// Moves along step for the first 8 ticks; phaseStart caps at 8, so total
						// travel is step times 8 however the ticks fall.
						distance = ((elapsedTime < 8f) ? elapsedTime : 8f) - this.phaseStart;
						float x0 = step0.x * distance;
						float y0 = step0.y * distance;
						float z0 = step0.z * distance;
						position0.x += x0;
						position0.y += y0;
						position0.z += z0;
						this.phaseStart = (elapsedTime < 8f) ? elapsedTime : 8f;
						if (this == null)
						{
							LayoutRequest request = new LayoutRequest();
							new LinearLayoutManager()._̒́ͅ(request);
							return;
						}
					}
					// The swoop ends once elapsed ticks reach four times getDelay().
					if (elapsedTime >= (this.getDelay() * 4))
					{
						this.activeTrack = null;
						elapsedTime = 0f;
					}
				}
				if (this.activeTrack != null)
				{
					return;
				}
				playerPosition = this.owner.position;
				position = this.position;
				x = playerPosition.x - position.x;
				z = playerPosition.z - position.z;

				this.lastTime = currentTime;

				// 가까워지면 이동하지 않습니다.
				distance = (float) Math.sqrt((z * z) + (x * x));
				// Within 15 units the sprite stays put and only picks a frame from state >> 3: 0
				// gives frame 0, 3 gives 32, 4 gives 24, and any other state keeps the current
				// frame below distance 14 but sets frame 0 from 14 to 15.
				if (!(distance > 15f))
				{
					// 동작 표시
					character = this.owner;
					aframe = (character != null) ? (character.state >> 3) : -1;
					switch (aframe)
					{
						case 0:
							break;
						case 3:
							nextFrame = 32;
							break;
						case 4:
							nextFrame = 24;
							break;
						default:
							if (distance < 14f)
							{
								nextFrame = -1;
							}
							break;
					}
					if (nextFrame >= 0 && nextFrame != this.frame)
					{
						this.frame = nextFrame;
						if (this == null)
						{
							new ViewAnimator().getPivotY();
							return;
						}
						setFrame(nextFrame);
					}
					return;
				}
				if (this.frame != 8)
				{
					this.frame = 8;
					if (this == null)
					{
						new PaintHelper().getFillColor();
						return;
					}
					setFrame(8);
				}
				ratio = elapsedTime * 0.7f;
				// Moves 0.7 units per tick but stops 14.9 units from the owner: at distance 20 and
				// 1 tick, ratio is 0.7 / 20 = 0.035; at distance 15.2 the step is cut to 0.3.
				ratio = ((distance - ratio < 14.9f) ? distance - 14.9f : ratio) / distance;
				position = this.position;
				position.x += x * ratio;
				position.z += z * ratio;
				map = GameLauncher.dispatcher.map;
				if (map == null)
				{
					new PaintHelper().getFillColor();
					return;
				}
				// Keeps the walker on the ground by taking y from the map height at its new
				// position.
				y = map.getHeight(position.x, position.z);
				position.y = y;
				break;

			default:
				if (this.activeTrack != null)
				{
					// First swoop phase, ticks 0 to 10: full step on all axes.
					if (this.phaseStart < 10f)
					{
						Vector3 position0 = this.position;
						Vector3 step0 = this.step;
						distance = ((elapsedTime < 10f) ? elapsedTime : 10f) - this.phaseStart;
						float x0 = step0.x * distance;
						float y0 = step0.y * distance;
						float z0 = step0.z * distance;
						position0.x += x0;
						position0.y += y0;
						position0.z += z0;
						this.phaseStart = (elapsedTime < 10f) ? elapsedTime : 10f;
					}
					// Second phase, ticks 10 to 25: horizontal movement only, with ready cleared.
					if (this.phaseStart < 25f && elapsedTime > 10f)
					{
						Vector3 step0 = this.step;
						float x0 = step0.x;
						float z0 = step0.z;
						this.ready = false;
						Vector3 position0 = this.position;
						distance = ((elapsedTime < 25f) ? elapsedTime : 25f) - this.phaseStart;
						x0 *= distance;
						float y0 = 0f * distance;
						z0 *= distance;
						position0.x += x0;
						position0.y += y0;
						position0.z += z0;
						this.phaseStart = (elapsedTime < 25f) ? elapsedTime : 25f;
					}
					// Third phase, ticks 25 to 35: horizontal movement, with y moving by -1.9
					// times step.y.
					if (this.phaseStart < 35f && elapsedTime > 25f)
					{
						Vector3 step0 = this.step;
						float x0 = step0.x;
						float y0 = step0.y;
						float z0 = step0.z;
						Vector3 position0 = this.position;
						distance = ((elapsedTime < 35f) ? elapsedTime : 35f) - this.phaseStart;
						x0 *= distance;
						y0 = y0 * -1.9f * distance;
						z0 *= distance;
						position0.x += x0;
						position0.y += y0;
						position0.z += z0;
						this.phaseStart = (elapsedTime < 35f) ? elapsedTime : 35f;
					}
					// After 35 ticks the swoop ends, ready is restored and frame 0 is shown.
					if (this.phaseStart >= 35f)
					{
						this.activeTrack = null;
						this.ready = true;
						this.frame = 0;
						if (this == null)
						{
							new ViewAnimator().setPivotY(7e-45F);
							return;
						}
						this.setFrame(0);
						elapsedTime = 0f;
					}
				}
				if (this.activeTrack != null)
				{
					return;
				}
				playerPosition = this.owner.position;
				position = this.position;
				x = playerPosition.x - position.x;
				z = playerPosition.z - position.z;

				this.lastTime = currentTime;

				distance = (float) Math.sqrt((z * z) + (x * x));
				ratio = 0f;
				// Beyond 25 units the sprite closes 4% of the gap per tick, enters phase 1 and
				// sets speedLevel to 8; the first tick back within 25 switches phase to 3 and
				// resets the frame to 0.
				if (distance > 25f)
				{
					ratio = 0.04f;
					this.phase = 1;
					this.speedLevel = 8;
				}
				else
				{
					if (this.phase == 1)
					{
						this.phase = 3;
						this.frame = 0;
						if (this == null)
						{
							new NativeResource().finalize();
							return;
						}
						this.setFrame(0);
					}
					// Between 12 and 25 units, ratio 1 / distance gives a fixed 1 unit per tick;
					// between 3 and 12 it closes 5% per tick; within 3 it stays put. In the far
					// case, distance 30 and 2 ticks move 0.08 × 30 = 2.4 units.
					if (distance > 12f)
					{
						ratio = 1f / distance;
					}
					else if (distance > 3f)
					{
						ratio = 0.05f;
					}
				}
				ratio = ratio * elapsedTime;
				x = x * ratio;
				z = z * ratio;
				position = this.position;
				position.x += x;
				position.z += z;
				map = GameLauncher.dispatcher.map;
				if (map == null)
				{
					LayoutRequest request = new LayoutRequest();
					new LinearLayoutManager()._̳̅̕(request);
					return;
				}
				// Flying modes hover 25 units above the terrain height.
				y = map.getHeight(position.x, position.z) + 25f;
				position.y = y;

				break;
		}
	}
}
