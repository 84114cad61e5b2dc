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
		if (version != 0x94)
			throw new RuntimeException("Invalid file version: " + version); //$NON-NLS-1$

		width = buffer.getInt();
		maxFrame = buffer.getInt();

		int modelCount = buffer.getInt();
		// Each model after the first needs at least one byte, so a count larger than the remaining
		// bytes is rejected before the array is allocated.
		if (modelCount < 1 || modelCount - 1 > buffer.remaining())
			throw new IOException("Invalid model count: " + modelCount); //$NON-NLS-1$

		ByteBufferUtils.skip(buffer, 24);

		// Preload particle types
		RsmModel2[] particleTypes = new RsmModel2[modelCount - 1];
		for (int i = 0;i < particleTypes.length;i++)
			particleTypes[i] = new RsmModel2(this, buffer);

		// Fix particle type names
		ArrayList<String> names = new ArrayList<>();
		Integer ind = 0;

		int count = 0;

		{
			// This maxFrame shadows the field only inside this block; the sizing and frame loop
			// below use the header's maxFrame.
			int maxFrame = 0;
			boolean skip = false;
			for (int i = 0;i < particleTypes.length;i++)
			{
				RsmModel2 particleType = particleTypes[i];

				// Duplicate image names share the index of their first occurrence, so ind always
				// equals names.size().
				for (int j = 0;j < particleType.imageNames.length;j++)
					if ((particleType.imageIds[j] = names.indexOf(particleType.imageNames[j])) < 0)
					{
						// New names get the next free index
						particleType.imageIds[j] = ind;
						ind = ind + 1;
						names.add(particleType.imageNames[j]);
					}

				// Names are no longer needed once mapped to indices into the final names array.
				particleType.imageNames = null;

				// Find particle count
				for (SpriteHeader header : particleType.headers)
				{
					// A type 0 header emits one quad. Each frame an overlay stays active emits one
					// more. Example: base at 0, overlay at 5, base at 8 gives 1 + (8 - 5) + 1 = 5
					// quads.
					if (header.type == 0)
					{
						if (skip)
							count += header.frame - maxFrame;

						count++;
						maxFrame = header.frame + 1;
						skip = false;
					}
					else
					{
						if (header.frame > maxFrame)
							maxFrame = header.frame;

						skip = true;
					}
				}
			}
		}

		// Allocate streamer data
		this.quadCount = count;
		this.positions = new float[count * 4 * 2];
		this.texCoords = new float[count * 4 * 2];
		this.colors = new float[count * 4];
		this.chars = new char[count];
		this.images = new int[count];
		// The frame loop covers 0..maxFrame inclusive and writes offsets[frame + 1], so maxFrame +
		// 2 entries are needed.
		this.frameOffsets = new int[maxFrame + 2];

		// Precompile streamer data
		count = 0;

		// Quads of frame f occupy indices frameOffsets[f] up to frameOffsets[f + 1].
		this.frameOffsets[0] = 0;

		for (int frame = 0;frame <= maxFrame;frame++)
		{
			// Update particle states
			for (int i = 0;i < particleTypes.length;i++)
			{
				RsmModel2 particleType = particleTypes[i];

				// Move particle to current frame
				if (particleType.baseFrame.frame <= frame)
				{
					// Every header due by this frame is consumed in order. A type 0 header
					// replaces the base and drops the overlay; any other type becomes the overlay.
					while (particleType.cursor < particleType.headers.length - 1 &&
							particleType.headers[particleType.cursor + 1].frame <= frame)
					{
						particleType.cursor++;

						if (particleType.headers[particleType.cursor].type == 0)
						{
							particleType.baseFrame = particleType.headers[particleType.cursor];
							particleType.overlay = null;
						}
						else
						{
							particleType.overlay = particleType.headers[particleType.cursor];
						}
					}

					// Apply frame transformations
					if (particleType.overlay != null)
					{
						SpriteHeader base = particleType.baseFrame;
						SpriteHeader link = particleType.overlay;

						int imageCount = particleType.imageIds.length;

						// Overlay deltas are added into the base header itself on every frame the
						// overlay is active, so the headers are changed by this constructor.
						base.offsetX += link.offsetX;
						base.offsetY += link.offsetY;

						base.texU += link.texU;
						base.texV += link.texV;
						base.texUSize += link.texUSize;
						base.texVSize += link.texVSize;

						for (int j = 0;j < 4;j++)
						{
							base.xs[j] += link.xs[j];
							base.ys[j] += link.ys[j];
						}

						base.red += link.red;
						base.green += link.green;
						base.blue += link.blue;
						base.alpha += link.alpha;

						base.angle += link.angle;

						// Mode 2 clamps to the last image, mode 3 wraps forward, and mode 4 steps
						// back and wraps up to non-negative. Mode 1 is only reduced by the modulo
						// when the image is picked.
						switch (link.mode)
						{
							case 1:
								base.position = base.position + link.step;
								break;
							case 2:
								base.position = base.position + link.step;

								if (base.position >= imageCount)
									base.position = imageCount - 1;
								break;
							case 3:
								base.position = (base.position + link.step) % imageCount;
								break;
							case 4:
								base.position = base.position - link.step;

								while (base.position < 0)
									base.position += imageCount;

								break;
						}
					}
					else if (particleType.baseFrame.frame < frame)
					{
						continue;
					}

					// Save current particle frame
					SpriteHeader header = particleType.baseFrame;

					this.images[count] = particleType.imageIds[(int) header.position % particleType.imageIds.length];
					// For example, charBase 2 and charOffset 3 give 2 * 16 + 3 = 35.
					this.chars[count] = (char) ((header.charBase << 4) + header.charOffset);

					// Channels stored as 0..255 become 0..1.
					this.colors[count * 4 + 0] = header.red * (1f / 255f);
					this.colors[count * 4 + 1] = header.green * (1f / 255f);
					this.colors[count * 4 + 2] = header.blue * (1f / 255f);
					this.colors[count * 4 + 3] = header.alpha * (1f / 255f);

					// Each quad holds four x,y vertex pairs (8 floats). When the corners are
					// reversed the U range is swapped too, which mirrors the texture.
					if (header.xs[0] >= header.xs[1])
					{
						this.positions[count * 8 + 2] = header.xs[1];
						this.positions[count * 8 + 6] = header.xs[0];
						this.positions[count * 8 + 0] = header.xs[2];
						this.positions[count * 8 + 4] = header.xs[3];

						this.texCoords[count * 8 + 2] = header.texU + header.texUSize;
						this.texCoords[count * 8 + 6] = header.texU;
						this.texCoords[count * 8 + 0] = header.texU + header.texUSize;
						this.texCoords[count * 8 + 4] = header.texU;
					}
					else
					{
						this.positions[count * 8 + 2] = header.xs[0];
						this.positions[count * 8 + 6] = header.xs[1];
						this.positions[count * 8 + 0] = header.xs[3];
						this.positions[count * 8 + 4] = header.xs[2];

						this.texCoords[count * 8 + 2] = header.texU;
						this.texCoords[count * 8 + 6] = header.texU + header.texUSize;
						this.texCoords[count * 8 + 0] = header.texU;
						this.texCoords[count * 8 + 4] = header.texU + header.texUSize;
					}

					if (header.ys[1] >= header.ys[2])
					{
						this.positions[count * 8 + 7] = header.ys[2];
						this.positions[count * 8 + 5] = header.ys[1];
						this.positions[count * 8 + 3] = header.ys[3];
						this.positions[count * 8 + 1] = header.ys[0];

						this.texCoords[count * 8 + 7] = header.texV + header.texVSize;
						this.texCoords[count * 8 + 5] = header.texV;
						this.texCoords[count * 8 + 3] = header.texV + header.texVSize;
						this.texCoords[count * 8 + 1] = header.texV;
					}
					else
					{
						this.positions[count * 8 + 7] = header.ys[1];
						this.positions[count * 8 + 5] = header.ys[2];
						this.positions[count * 8 + 3] = header.ys[0];
						this.positions[count * 8 + 1] = header.ys[3];

						this.texCoords[count * 8 + 7] = header.texV;
						this.texCoords[count * 8 + 5] = header.texV + header.texVSize;
						this.texCoords[count * 8 + 3] = header.texV;
						this.texCoords[count * 8 + 1] = header.texV + header.texVSize;
					}

					// A full turn is 1024 units, so 256 is 90 degrees.
					float sin = (float) Math.sin(header.angle * (2 * (float) Math.PI / 1024));
					float cos = (float) Math.cos(header.angle * (2 * (float) Math.PI / 1024));

					for (int k = 0;k < 8;k += 2)
					{
						float x = this.positions[count * 8 + k + 0];
						float y = this.positions[count * 8 + k + 1];

						// Vertices are rotated about the origin, then shifted by the header offset
						// and 320.
						this.positions[count * 8 + k + 0] = x * cos - y * sin + header.offsetX - 320;
						this.positions[count * 8 + k + 1] = y * cos + x * sin + header.offsetY - 320;
					}

					count++;
				}
			}

			// Save streamer frame metadata
			this.frameOffsets[frame + 1] = count;
		}

		// Replaces the pre-count with the number of quads actually written.
		this.quadCount = count;

		// Return image names
		this.names = new String[names.size()];
		names.toArray(this.names);
	}
}
