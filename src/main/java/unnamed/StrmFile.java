/*
 * Parses a STRM buffer into flat per-quad arrays grouped by frame. It reads a header and then
 * modelCount - 1 RsmModel2 particle types. It merges their image names into one shared list,
 * rewrites each type's ids to indexes in that list, and counts quads to size the arrays. A second
 * pass steps every type frame by frame, adds delta headers into the current keyframe, and writes
 * color, position and texture values for each drawn quad.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StrmFile
{
	public int version;
	public int width;
	public int maxFrame;

	public String[] names;

	public int quadCount;

	public float[] positions;
	public float[] texCoords;
	public float[] colors;
	public char[] chars;
	public int[] images;
	public int[] frameOffsets;

	public StrmFile(ByteBuffer buffer) throws IOException
	{
		// Read file header
		String magic = ByteBufferUtils.readString(buffer, 4, 2);
		if (!magic.equals("STRM"))
			throw new IOException("Invalid file magic"); //$NON-NLS-1$

		version = buffer.getInt();
		// Only version 0x94 is accepted; a mismatch is raised as a RuntimeException, not an
		// IOException.
		if (version != 0x94)
			throw new RuntimeException("Invalid file version: " + version); //$NON-NLS-1$

		width = buffer.getInt();
		maxFrame = buffer.getInt();

		int modelCount = buffer.getInt();
		// Counts below 1 are rejected, as are counts more than one above the bytes remaining.
		if (modelCount < 1 || modelCount - 1 > buffer.remaining())
			throw new IOException("Invalid model count: " + modelCount); //$NON-NLS-1$

		ByteBufferUtils.skip(buffer, 24);

		// Preload particle types
		RsmModel2[] particleTypes = new RsmModel2[modelCount - 1];
		for (int i = 0;i < particleTypes.length;i++)
			particleTypes[i] = new RsmModel2(this, buffer);

		// Fix particle type names
		ArrayList<String> names = new ArrayList<>();
		// Next free index in the merged list; it equals names.size() whenever a name is added.
		Integer ind = 0;

		int count = 0;

		{
			int maxFrame = 0;
			boolean skip = false;
			for (int i = 0;i < particleTypes.length;i++)
			{
				RsmModel2 particleType = particleTypes[i];

				// indexOf both detects a duplicate and, when one is found, stores its existing
				// index, so a name shared by several types maps to one id; for example, names [a,
				// b] then [b, c] give ids [0, 1] and [1, 2].
				for (int j = 0;j < particleType.names.length;j++)
					if ((particleType.ids[j] = names.indexOf(particleType.names[j])) < 0)
					{
						// New names get the next free index
						particleType.ids[j] = ind;
						ind = ind + 1;
						names.add(particleType.names[j]);
					}

				// Names are dropped once ids are set; from here on they exist only in the merged
				// list.
				particleType.names = null;

				// Find particle count
				maxFrame = 0;
				skip = false;
				// A height-0 header is a keyframe that adds one quad. Other headers are deltas,
				// which add one quad per frame from the previous keyframe up to the next keyframe.
				// For example, keyframes at 0 and 8 with a delta at 5 count 1, then 8 - 5 = 3,
				// then 1, for a total of 5.
				for (SpriteHeader header : particleType.sprites)
				{
					if (header.height == 0)
					{
						if (skip)
							count += header.width - maxFrame;

						count++;
						// The keyframe's own frame is already counted, so extra frames start one
						// later.
						maxFrame = header.width + 1;
						skip = false;
					}
					else
					{
						if (header.width > maxFrame)
							maxFrame = header.width;

						skip = true;
					}
				}
				// An overlay still active after the last header adds a quad for each frame up to
				// the header's maxFrame.
				if (skip)
					count += this.maxFrame + 1 - maxFrame;
			}
		}

		// Allocate streamer data
		this.quadCount = count;
		// Each quad has four corners of x and y, giving eight floats for positions and texture
		// coordinates and four for RGBA color.
		this.positions = new float[count * 4 * 2];
		this.texCoords = new float[count * 4 * 2];
		this.colors = new float[count * 4];
		this.chars = new char[count];
		this.images = new int[count];
		// This uses the field maxFrame, because the local of that name ended with its block: one
		// slot per frame plus the end offset.
		this.frameOffsets = new int[maxFrame + 2];

		// Precompile streamer data
		count = 0;

		this.frameOffsets[0] = 0;

		// After each frame, frameOffsets[frame + 1] holds the running count, so frame f's quads
		// run from frameOffsets[f] up to frameOffsets[f + 1].
		for (int frame = 0;frame <= maxFrame;frame++)
		{
			// Update particle states
			for (int i = 0;i < particleTypes.length;i++)
			{
				RsmModel2 particleType = particleTypes[i];

				// Move particle to current frame
				if (particleType.firstSprite.width <= frame)
				{
					// Consumes every header whose frame has been reached: a keyframe becomes the
					// base and clears the pending delta, and a delta becomes the one applied.
					while (particleType.index < particleType.sprites.length - 1 &&
							particleType.sprites[particleType.index + 1].width <= frame)
					{
						particleType.index++;

						if (particleType.sprites[particleType.index].height == 0)
						{
							particleType.firstSprite = particleType.sprites[particleType.index];
							particleType.header = null;
						}
						else
						{
							particleType.header = particleType.sprites[particleType.index];
						}
					}

					// Apply frame transformations
					if (particleType.header != null)
					{
						// Deltas are added into the keyframe's own fields, so changes accumulate
						// on every frame while that delta stays current.
						SpriteHeader base = particleType.firstSprite;
						SpriteHeader link = particleType.header;

						int imageCount = particleType.ids.length;

						base.offsetX += link.offsetX;
						base.offsetY += link.offsetY;

						base.scaleX += link.scaleX;
						base.scaleY += link.scaleY;
						base.rotation += link.rotation;
						base.alpha += link.alpha;

						for (int j = 0;j < 4;j++)
						{
							base.sourceRect[j] += link.sourceRect[j];
							base.targetRect[j] += link.targetRect[j];
						}

						base.endX += link.endX;
						base.endY += link.endY;
						base.startAlpha += link.startAlpha;
						base.endAlpha += link.endAlpha;

						base.startY += link.startY;

						// With 4 images, speed 3 and startX 2: mode 1 gives 5, mode 2 clamps to 3,
						// mode 3 wraps to 1, and mode 4 gives 1.
						switch (link.blendMode)
						{
							case 1:
								base.speed = base.speed + link.startX;
								break;
							case 2:
								base.speed = base.speed + link.startX;

								if (base.speed >= imageCount)
									base.speed = imageCount - 1;
								break;
							case 3:
								base.speed = (base.speed + link.startX) % imageCount;
								break;
							case 4:
								base.speed = base.speed - link.startX;

								while (base.speed < 0)
									base.speed += imageCount;

								break;
						}
					}
					else if (particleType.firstSprite.width < frame)
					{
						// A keyframe without a delta is drawn only on its own frame.
						continue;
					}

					// Save current particle frame
					SpriteHeader header = particleType.firstSprite;

					// Speed is truncated before the modulo, so speed 5.7 with 4 ids selects id
					// index 1.
					this.images[count] = particleType.ids[(int) header.speed % particleType.ids.length];
					// For example, flags 2 and type 3 give 2 * 16 + 3 = 35.
					this.chars[count] = (char) ((header.flags << 4) + header.type);

					// Dividing by 255 maps 255 to 1.0.
					this.colors[count * 4 + 0] = header.endX * (1f / 255f);
					this.colors[count * 4 + 1] = header.endY * (1f / 255f);
					this.colors[count * 4 + 2] = header.startAlpha * (1f / 255f);
					this.colors[count * 4 + 3] = header.endAlpha * (1f / 255f);

					// The smaller of sourceRect[0] and sourceRect[1] always goes to slot 2 and the
					// larger to slot 6. When they are reversed, the u coordinates swap too,
					// flipping the texture horizontally.
					if (header.sourceRect[0] >= header.sourceRect[1])
					{
						this.positions[count * 8 + 2] = header.sourceRect[1];
						this.positions[count * 8 + 6] = header.sourceRect[0];
						this.positions[count * 8 + 0] = header.sourceRect[2];
						this.positions[count * 8 + 4] = header.sourceRect[3];

						this.texCoords[count * 8 + 2] = header.scaleX + header.rotation;
						this.texCoords[count * 8 + 6] = header.scaleX;
						this.texCoords[count * 8 + 0] = header.scaleX + header.rotation;
						this.texCoords[count * 8 + 4] = header.scaleX;
					}
					else
					{
						this.positions[count * 8 + 2] = header.sourceRect[0];
						this.positions[count * 8 + 6] = header.sourceRect[1];
						this.positions[count * 8 + 0] = header.sourceRect[3];
						this.positions[count * 8 + 4] = header.sourceRect[2];

						this.texCoords[count * 8 + 2] = header.scaleX;
						this.texCoords[count * 8 + 6] = header.scaleX + header.rotation;
						this.texCoords[count * 8 + 0] = header.scaleX;
						this.texCoords[count * 8 + 4] = header.scaleX + header.rotation;
					}

					// The smaller of targetRect[1] and targetRect[2] always goes to slot 7 and the
					// larger to slot 5, with the v coordinates swapped to match.
					if (header.targetRect[1] >= header.targetRect[2])
					{
						this.positions[count * 8 + 7] = header.targetRect[2];
						this.positions[count * 8 + 5] = header.targetRect[1];
						this.positions[count * 8 + 3] = header.targetRect[3];
						this.positions[count * 8 + 1] = header.targetRect[0];

						this.texCoords[count * 8 + 7] = header.scaleY + header.alpha;
						this.texCoords[count * 8 + 5] = header.scaleY;
						this.texCoords[count * 8 + 3] = header.scaleY + header.alpha;
						this.texCoords[count * 8 + 1] = header.scaleY;
					}
					else
					{
						this.positions[count * 8 + 7] = header.targetRect[1];
						this.positions[count * 8 + 5] = header.targetRect[2];
						this.positions[count * 8 + 3] = header.targetRect[0];
						this.positions[count * 8 + 1] = header.targetRect[3];

						this.texCoords[count * 8 + 7] = header.scaleY;
						this.texCoords[count * 8 + 5] = header.scaleY + header.alpha;
						this.texCoords[count * 8 + 3] = header.scaleY;
						this.texCoords[count * 8 + 1] = header.scaleY + header.alpha;
					}

					// A full turn is 1024 units, so startY 256 rotates by 90 degrees.
					float sin = (float) Math.sin(header.startY * (2 * (float) Math.PI / 1024));
					float cos = (float) Math.cos(header.startY * (2 * (float) Math.PI / 1024));

					for (int k = 0;k < 8;k += 2)
					{
						float x = this.positions[count * 8 + k + 0];
						float y = this.positions[count * 8 + k + 1];

						// Each corner is rotated about the origin, then moved by the offset and
						// shifted by -320 on both axes.
						this.positions[count * 8 + k + 0] = x * cos - y * sin + header.offsetX - 320;
						this.positions[count * 8 + k + 1] = y * cos + x * sin + header.offsetY - 320;
					}

					count++;
				}
			}

			// Save streamer frame metadata
			this.frameOffsets[frame + 1] = count;
		}

		// The count actually written replaces the first-pass estimate and equals the last
		// frameOffsets entry.
		this.quadCount = count;

		// Return image names
		this.names = new String[names.size()];
		// Entry i is the name that image id i refers to.
		names.toArray(this.names);
	}
}
