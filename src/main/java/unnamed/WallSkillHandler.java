/*
 * Drives the visuals and sound of a ground unit whose kind comes from transform.skill. The
 * constructor builds a FrameCompositor without a spec when applyEffect(false, null) returns true
 * or modelPath finds a model, and otherwise builds one from the loaded "shadow" spec. applyEffect
 * picks a casting effect for trap blasts, shows the effect that effectFor maps from the skill
 * ordinal, and plays sounds for two ordinals. modelPath maps ordinals to trap model files. init
 * posts a TrapCallback when jointPose is set.
 */
package unnamed;

public final class WallSkillHandler extends UnitOverlayController {

	public JointPose jointPose;
	public TransformUnit transform;
	
	public WallSkillHandler(TransformUnit transform){
		super();
		
		this.transform = transform;
		
		// units that show an effect or a trap model get no shadow
		if(this.applyEffect(false, null) || this.modelPath() != null){
			this.frames = new FrameCompositor(null);
			return;
		}
		
		// apply shadow
		this.frames = new FrameCompositor(FileCache.<FrameSpec>load("shadow", FrameSpec.class, false));
	}

	/**
	 * Returns true when an effect for the resulting skill was shown, and false otherwise.
	 */
	public final boolean applyEffect(final boolean applySkill, final SkillType skillType){

		EffectType effendCasting = null;
		
		// For HT_TRAPBOOM the casting effect comes from the unit's current skill, before skillType
		// overwrites it below. For example, ordinal 21 picks FLASHER.
		if (skillType == SkillType.HT_TRAPBOOM) {
			SkillType skill = this.transform.skill;
			// A unit with no skill yet returns false before any effect plays or any skill changes.
			if (skill == null) {
			    new PaintHelper().getFillAlpha();
				return false;
			}
			
			switch (skill.ordinal()) {
                case 14:
                	effendCasting = EffectType.BLASTMINEBOMB;
                    break;
                case 20:
                	effendCasting = EffectType.SANDMAN;
                    break;
                case 21:
                	effendCasting = EffectType.FLASHER;
                    break;
                case 22:
                	effendCasting = EffectType.FREEZING;
                    break;
                case 23:
                	effendCasting = EffectType.CLAYMORE;
                    break;
                default:
                	effendCasting = null;
                	break;
            }
		}
		else if(applySkill){
			
			// remove the effect if it is already shown
			if(this == null) { new ErrorReporter2().countdown(); return true; }
			final EffectType shownEffect = this.effectFor();
			if(shownEffect != null) { if(this == null) { new NameTable().reference(); return false; } this.cancelEvents(shownEffect); }
			
		}

		
		// When disabled, nothing is shown and the skill is left as it is, although any
		// cancellation above has already happened.
		boolean isEnabled = AppFlags.isEnabled();
		if(!isEnabled) return false;
		
		// A null skillType keeps the current skill, as in the constructor's call.
		if(skillType != null)
			this.transform.skill = skillType;
		

		String sfxPath = null;
		if(effendCasting!=null){

			if(this == null) { new ErrorReporter().registerObject(); return false; }
			final int direction = 1;
			final long sfxTime = 0;
			final long delay = -1;
			this.playEffect(null, effendCasting, null, null, direction, sfxTime, delay);
			if(this == null) { new SceneRenderer().update(); return false; }
		
		}
		
		// show effect
		EffectType effectId = this.effectFor();
		// effectFor runs after the skill update, so this shows the effect for the new skill.
		if(effectId != null){
				
			if(this == null) { new ErrorReporter2().adjust(-6, -7); return false; }
			final int direction = 1;
			final long sfxTime = 0;
			long delay = 10000000;
			this.playEffect(null, effectId, null, null, direction, sfxTime, delay);
			
		}

		// play sound
		if(this.transform.skill == null) {
		    new StateDrawable().isStateful();
			return true;
		}
		
		// Ordinal 1 plays its sound on every call, including the constructor's call, while ordinal
		// 2 plays only when applySkill is set.
		switch(this.transform.skill.ordinal()){
		case 1: // firewall setup
			sfxPath = "effect/EF_FireWall.wav";
			break;
		case 2: // portal
			if(applySkill)
				sfxPath = "effect/EF_Portal.wav";
			break;
		default:
		}
		
		if(sfxPath != null){

			if(GameLauncher.soundPlayer == null) { new FileCache().adjustentry(); return true; }
			final float volume = 1f;
			GameLauncher.soundPlayer.playSound(sfxPath, volume);
		}
		
		// The result reports whether an effect was shown, not whether a sound played.
		if(effectId != null)
			return true;
		
		return false;

	}

	@Override
	public final void init() 
	{
		// With a pose set, a TrapCallback is posted to the task thread; super.init() runs either
		// way.
		if (this.jointPose != null) 
		{
			// Posting only queues the TrapCallback, and super.init() below runs without waiting
			// for it.
			final TaskQueueThread taskThread = GameLauncher.taskQueue;
			final TrapCallback command = new TrapCallback(this);
			if(taskThread == null) { new ViewHelper().getPivotX(); return; }
			taskThread.post(command);
			if(this == null) { new ViewHelper().setPivotY(4e-45F); return; }
		}
		
		super.init();
	}
	
	/**
	 * Maps trap ordinals 14 through 24 to model files, skipping 17. Any other ordinal, 17
	 * included, gives null, which together with applyEffect returning false makes the constructor
	 * load the shadow.
	 */
	public final String modelPath() {

		switch (this.transform.skill.ordinal()) {
	
			case 14:
				return "외부소품/트랩03_3.rsm";
				
			case 15:
				return "외부소품/트랩02.rsm";
					
			case 16:
				return "외부소품/트랩01.rsm";
					
			case 18:
				return "외부소품/트랩03.rsm";
					
			case 19:
				return "외부소품/트랩03_6.rsm";
					
			case 20:
				return "외부소품/트랩03_4.rsm";
					
			case 21:
				return "외부소품/트랩03_5.rsm";
					
			case 22:
				return "외부소품/트랩03_2.rsm";
					
			case 23:
				return "외부소품/트랩04.rsm";
					
			case 24:
				return "외부소품/트랩05.rsm";
					
		}
	
		return null;
	}

	/**
	 * Ordinals 8, 11, 14 to 16, 18 and 20 upward give null. Ordinal 19 has both an effect here and
	 * a model in modelPath.
	 */
	public final EffectType effectFor() {
		
		switch (this.transform.skill.ordinal()) {

			case 0:
				return EffectType.GLASSWALL2;

			case 1:
				return EffectType.FIREWALL;

			case 2: // warp portal
				return EffectType.PORTAL2;

			case 3: // preparing warp portal
				return EffectType.READYPORTAL2;
					
			case 4:
				return EffectType.BENEDICTIO;
					
			case 5:
				return EffectType.BOTTOM_SANC;
			
			case 6:
				return EffectType.BOTTOM_MAG;
					
			case 7:
				return EffectType.PNEUMA;
					
			case 9:
				return EffectType.FIREPILLARON;
					
			case 10:
				return EffectType.FIREPILLARBOMB;
					
			case 12:
				return EffectType.ICEWALL;
				
			case 13:
				return EffectType.QUAGMIRE;
				
			case 17:
				return EffectType.VENOMDUST2;
				
			case 19:
				return EffectType.SHOCKWAVE;
		}

		return null;
	}

}
