/*
 * Decodes a pet parameter packet and, unless logPacket is set, applies it to the actor whose id it
 * names. The actor is found through GameLauncher.selection, and the session's PetSession and its
 * CharacterStats are created on first use. The packet's type byte picks one entry of
 * ArrayPool.getValues(6), and that entry's kind selects the action: bind the pet id, set attack,
 * set defence and hp, reset the actor's state, or play an animation.
 */
package unnamed;

import android.app.Activity;


import java.nio.ByteBuffer;

public final class PetParamPacketHandler extends OpcodePacket {
	public byte type;
	public int petId;
	public int param;

	@Override
	public final void decode(ByteBuffer buf, int packetId, boolean logPacket, int clientId) {
		// Wire order is one byte of type, then an int pet id, then an int param: 9 bytes read in
		// total.
		this.type = buf.get();
		ByteBuffer raw = buf;
		if(raw == null) {
			Activity activity = new Activity();
			new ActivityCallbacks3().onActivityPostStarted(activity);
		} else {
			this.petId = buf.getInt();
			ByteBuffer raw2 = buf;
			if(raw2 == null) {
				new NameTable().clear();
			} else {
				this.param = buf.getInt();
				// With logPacket set, only the three fields are read and no game state changes.
				if (!logPacket) {
					TouchController controller = GameLauncher.selection;
					int targetId = this.petId;
					ActorView target = null;
					if(controller == null) {
						new PaintHelper().setStrokeColor(0);
					} else {
						target = controller.getActorView(targetId);
						if (target != null) {
							ClientSession clientSession = GameLauncher.dispatcher.session;
							// Later steps dereference petSession and stats directly, so both are
							// created here if absent.
							if (clientSession.petSession == null) {
								PetSession petSession = new PetSession(clientSession);
								clientSession.petSession = petSession;
							}

							final PetSession petSession = GameLauncher.dispatcher.session.petSession;
							if (petSession.stats == null) {
								petSession.stats = new CharacterStats();
							}

							CharacterStats stats = petSession.stats;

							UnitValue unitValue = target.unit;
							stats.kind = unitValue.kind;

							TaskHolder taskHolder = null;
							// A TaskHolder is looked up only for PET units, so cases 3 to 5 do
							// nothing for other kinds.
							if (stats.kind == ActionKind.PET) {
								if (unitValue == null) {
									new UnitOverlayController().hide();
									return;
								}
								taskHolder = unitValue.getComponent(TaskHolder.class);
							}

							// A byte is signed, so type values 0x80 to 0xFF read as -128 to -1 and
							// fail this check just as values past the table's end do.
							if (this.type < 0 || this.type >= ArrayPool.getValues(6).length) {
								StringBuilder builder = EnumLookupUtils.createBuilder("Unexpected PKT_MC_PETPARAM type=");
								if (builder == null) {
									new PaintHelper().getStrokeWidth();
									return;
								}
								builder.append(this.type);
								if (builder == null) {
									new FallbackRenderer().renderFallback();
									return;
								}
								builder.append(" param=");
								if (builder == null) {
									new LinearLayoutManager()._͖̂ͨ();
									return;
								}
								builder.append(this.param);
								if (builder == null) {
									new StateDrawable().isStateful();
									return;
								}
								ErrorLogger.log(builder.toString());
							} else {
								int animation;
								handling:
								switch (ArrayPool.kindOf(ArrayPool.getValues(6)[this.type])) {
									case 0:
										clientSession = GameLauncher.dispatcher.session;
										if (clientSession.petSession == null) {
											clientSession.petSession = new PetSession(clientSession);
										}

										// This id binding is what cases 1 and 2 compare against
										// before they change any stats.
										stats.petId = this.petId;
										target.unit.petId = this.petId;
										break;
									case 1:
										if (GameLauncher.dispatcher.session.petSession != null && stats.petId == this.petId) {
											// Casting to short keeps the low 16 bits: a param of
											// 70000 is stored as 4464.
											stats.atk = (short) this.param;
										}
										break;
									case 2:
										if (GameLauncher.dispatcher.session.petSession != null && stats.petId == this.petId) {
											// hp and def both take the same param value.
											stats.def = stats.hp = (short) this.param;
											if (target == null) {
												new PaintHelper().setFillColor(3);
											} else {
												target.updateCounter(stats);
											}
										}
										break;
									case 3:
										if (taskHolder == null) {
											break;
										}

										if (target == null) {
											new SceneRenderer().render();
											break;
										}

										target.resetState();
										break;
									case 4:
										if (taskHolder != null) {
											// map the command parameter to an animation id
											switch (this.param) {
												case 1:
													animation = 18;
													if (target == null) {
														new IconDrawableState().getChangingConfigurations();
														break handling;
													}
													break;
												case 2:
													animation = 19;
													break;
												case 3:
													animation = 20;
													break;
												case 4:
													animation = 21;
													break;
												default:
													break handling;
											}

											target.performActionNow(animation);
										}
										break;
									case 5:
										if (taskHolder != null) {
											target.resetState();
										}
								}
							}
						}
					}
				}
			}

		}
	}
}
