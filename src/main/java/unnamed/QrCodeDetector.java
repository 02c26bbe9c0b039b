/*
 * Finds a square symbol whose centre is a set of nested square rings, reads the orientation and
 * parameter bits printed around those rings, error-corrects them and samples the symbol into a
 * grid. detect drives the whole process. It locates the centre with CodeBoundsDetector, or by
 * walking pixels when that fails. It counts the rings with expandCorners0 and lineTransitionSign,
 * reads each side with readLineBits, and maps the result with CharClassifier.sampleGrid. It stores
 * compact, centerLayers, layers, rotation and dataBlockCount on the instance. dimension reads
 * compact and layers, so it only gives a meaningful size after detect has set them.
 */
package unnamed;

public final class QrCodeDetector {
   /**
    * Compared with the 12 orientation bits read around the rings; the index of the first mask
    * within two differing bits becomes rotation.
    */
   public static final int[] FORMAT_INFO_MASKS = new int[]{3808, 476, 2107, 1799};
   public final BitMatrix image;
   /**
    * True when exactly 5 rings are found, false for 7; it selects 7 or 10 parameter bits per side
    * and the formula used in dimension.
    */
   public boolean compact;
   /**
    * Number of rings walked out from the centre; only 5 or 7 get past detect.
    */
   public int centerLayers;
   public int layers;
   public int rotation;
   public int dataBlockCount;

   public QrCodeDetector(BitMatrix image) {
      this.image = image;
   }

   /**
    * Scales a quadrilateral about the midpoints of its diagonals by size / layer, since each
    * half-diagonal is multiplied by 2 * size / (2 * layer). For layer 7 and size 10, a corner 14
    * units from the midpoint moves to 20. Corners 0 and 2 must be opposite each other, as must
    * corners 1 and 3.
    */
   public static ResultPoint[] expandCorners(ResultPoint[] corners, int layer, int size) {
      ResultPoint[] result = new ResultPoint[4];
      
      float delta = size / (layer * 2.0F);
      
      ResultPoint p0start = corners[0];
      ResultPoint p2start = corners[2];
      float x1 = (p0start.a + p2start.a) / 2.0F;
      float y1 = (p0start.b + p2start.b) / 2.0F;
      float x2 = (p0start.a - p2start.a) * delta;
      float y2 = (p0start.b - p2start.b) * delta;
      
      result[0] = new ResultPoint(x1 + x2, y1 + y2);
      result[2] = new ResultPoint(x1 - x2, y1 - y2);

      ResultPoint p1start = corners[1];
      ResultPoint p3start = corners[3];
      float x3 = (p1start.a + p3start.a) / 2.0F;
      float y3 = (p1start.b + p3start.b) / 2.0F;
      float x4 = (p1start.a - p3start.a) * delta;
      float y4 = (p1start.b - p3start.b) * delta;
      
      result[1] = new ResultPoint(x3 + x4, y3 + y4);
      result[3] = new ResultPoint(x3 - x4, y3 - y4);
      
      return result;
   }

   public final DetectedSymbol detect(boolean mirror) throws NotFoundException {
      BitMatrix image = this.image;
      ResultPoint outerA;
      ResultPoint outerB;
      ResultPoint outerC;
      ResultPoint outerD;
      try {
         ResultPoint[] found = new CodeBoundsDetector(image).detectCorners();
         outerA = found[0];
         outerB = found[1];
         outerC = found[2];
         outerD = found[3];
      } catch (NotFoundException exc) {
         // fall back to walking outwards from the middle of the image
         int imageCenterX = image.g / 2;
         int imageCenterY = image.h / 2;
         int right = imageCenterX + 7;
         int top = imageCenterY - 7;
         // Each fallback corner is found by expandCorners0 from a point 7 steps diagonally off the
         // centre, in the direction of that corner.
         outerA = expandCorners0(new PooledSlot(right, top, 1), false, 1, -1).toResultPoint();
         int bottom = imageCenterY + 7;
         outerB = expandCorners0(new PooledSlot(right, bottom, 1), false, 1, 1).toResultPoint();
         int left = imageCenterX - 7;
         outerC = expandCorners0(new PooledSlot(left, bottom, 1), false, -1, 1).toResultPoint();
         outerD = expandCorners0(new PooledSlot(left, top, 1), false, -1, -1).toResultPoint();
      }

      // The rounded average of the four outer corners seeds the second, centred search.
      int centerX = BarcodeFormats.round((outerA.a + outerD.a + outerB.a + outerC.a) / 4.0F);
      int centerY = BarcodeFormats.round((outerA.b + outerD.b + outerB.b + outerC.b) / 4.0F);
      ResultPoint innerA;
      ResultPoint innerB;
      ResultPoint innerC;
      ResultPoint innerD;
      try {
         ResultPoint[] found = new CodeBoundsDetector(image, 15, centerX, centerY).detectCorners();
         innerA = found[0];
         innerB = found[1];
         innerC = found[2];
         innerD = found[3];
      } catch (NotFoundException exc) {
         int right = centerX + 7;
         int top = centerY - 7;
         innerA = expandCorners0(new PooledSlot(right, top, 1), false, 1, -1).toResultPoint();
         int bottom = centerY + 7;
         innerB = expandCorners0(new PooledSlot(right, bottom, 1), false, 1, 1).toResultPoint();
         int left = centerX - 7;
         innerC = expandCorners0(new PooledSlot(left, bottom, 1), false, -1, 1).toResultPoint();
         innerD = expandCorners0(new PooledSlot(left, top, 1), false, -1, -1).toResultPoint();
      }

      // The rounded average of the second set of corners is taken as the centre of the rings,
      // where the walk starts.
      int bullX = BarcodeFormats.round((innerA.a + innerD.a + innerB.a + innerC.a) / 4.0F);
      int bullY = BarcodeFormats.round((innerA.b + innerD.b + innerB.b + innerC.b) / 4.0F);
      PooledSlot pinA = new PooledSlot(bullX, bullY, 1);
      this.centerLayers = 1;
      boolean color = true;
      PooledSlot pinB = pinA;
      PooledSlot pinC = pinB;
      PooledSlot pinD = pinC;
      int lastDY;
      int lastDX;
      int lastAY;
      int lastAX;
      // step outwards ring by ring while the rings stay square and evenly colored
      while (true) {
         // These snapshots are taken before the pins move, so after a break they still hold pinA
         // and pinD from the last accepted ring. pinB and pinC only advance after a ring passes,
         // so all four refer to the same ring.
         lastDY = pinD.y;
         lastDX = pinD.x;
         lastAY = pinA.y;
         lastAX = pinA.x;
         // At most 9 rings are walked.
         if (this.centerLayers >= 9) {
            break;
         }

         // Each pin steps diagonally outward across one ring while pixels match color, which
         // alternates with every ring.
         pinA = expandCorners0(pinA, color, 1, -1);
         int nextAY = pinA.y;
         int nextAX = pinA.x;
         PooledSlot nextB = expandCorners0(pinB, color, 1, 1);
         PooledSlot nextC = expandCorners0(pinC, color, -1, 1);
         pinD = expandCorners0(pinD, color, -1, -1);
         int nextDY = pinD.y;
         int nextDX = pinD.x;
         // Once centerLayers exceeds 2, each new ring must pass two checks before it is counted.
         if (this.centerLayers > 2) {
            // Successive rings should grow the diagonal by (centerLayers + 2) / centerLayers, so
            // this ratio is near 1 for a real ring. With centerLayers 3, an old diagonal of 20 and
            // a new one of 33.3 give 33.3 * 3 / (20 * 5) = 1.0. Outside 0.75 to 1.25 the walk
            // stops.
            double ratio = BarcodeFormats.pixelDistance(nextDX, nextDY, nextAX, nextAY) * this.centerLayers
                  / (BarcodeFormats.pixelDistance(lastDX, lastDY, lastAX, lastAY) * (this.centerLayers + 2));
            if (ratio < 0.75 || ratio > 1.25) {
               break;
            }

            // Each corner is moved 3 pixels toward the inside of the square, with clamping, so the
            // side checks sample the ring itself and not its border.
            PooledSlot shiftedA = new PooledSlot(Math.max(0, nextAX - 3), Math.min(image.h - 1, nextAY + 3), 1);
            PooledSlot shiftedB = new PooledSlot(Math.max(0, nextB.x - 3), Math.max(0, nextB.y - 3), 1);
            PooledSlot shiftedC = new PooledSlot(Math.min(image.g - 1, nextC.x + 3), Math.max(0, Math.min(image.h - 1, nextC.y - 3)), 1);
            PooledSlot shiftedD = new PooledSlot(Math.min(image.g - 1, nextDX + 3), Math.min(image.h - 1, nextDY + 3), 1);
            // All four sides must be mostly one value, and the same value; otherwise the ring is
            // not counted.
            int sign = lineTransitionSign(shiftedD, shiftedA);
            if (sign == 0 || lineTransitionSign(shiftedA, shiftedB) != sign || lineTransitionSign(shiftedB, shiftedC) != sign || lineTransitionSign(shiftedC, shiftedD) != sign) {
               break;
            }
         }

         color = !color;
         this.centerLayers++;
         pinB = nextB;
         pinC = nextC;
      }

      // Five rings mean the compact form and seven the full form; any other count fails with
      // NotFoundException.
      int ringLayers = this.centerLayers;
      if (ringLayers != 5 && ringLayers != 7) {
         throw NotFoundException.a();
      }

      this.compact = ringLayers == 5;
      // The half-unit offsets push each corner out to the outer edge of its pixel.
      ResultPoint[] bullCorners = new ResultPoint[]{new ResultPoint(lastAX + 0.5F, lastAY - 0.5F), new ResultPoint(pinB.x + 0.5F, pinB.y + 0.5F),
            new ResultPoint(pinC.x - 0.5F, pinC.y + 0.5F), new ResultPoint(lastDX - 0.5F, lastDY - 0.5F)};
      int ringSize = ringLayers * 2;
      // Scales the ring corners out to the square that carries the orientation bits: the factor is
      // 10 / 7 for 5 rings and 14 / 11 for 7 rings.
      ResultPoint[] corners = expandCorners(bullCorners, ringSize - 3, ringSize);
      // Mirroring swaps corners 0 and 2, which reverses the direction in which the sides are read.
      if (mirror) {
         ResultPoint swap = corners[0];
         corners[0] = corners[2];
         corners[2] = swap;
      }

      if (!this.isInImage(corners[0]) || !this.isInImage(corners[1]) || !this.isInImage(corners[2]) || !this.isInImage(corners[3])) {
         throw NotFoundException.a();
      }

      // Each side is sampled 2 * centerLayers times: 10 bits when compact, 14 otherwise.
      int[] sides = new int[4];
      int sideLength = this.centerLayers * 2;
      sides[0] = this.readLineBits(corners[0], corners[1], sideLength);
      sides[1] = this.readLineBits(corners[1], corners[2], sideLength);
      sides[2] = this.readLineBits(corners[2], corners[3], sideLength);
      sides[3] = this.readLineBits(corners[3], corners[0], sideLength);
      int shape = 0;
      for (int side = 0; side < 4; side++) {
         int bits = sides[side];
         // Keeps 3 bits per side, the top two and the lowest, giving 12 bits in side order.
         shape = (shape << 3) + ((bits >> sideLength - 2 << 1) + (bits & 1));
      }

      // rotate the orientation bits by one so they line up with the masks
      int orientation = ((shape & 1) << 11) + (shape >> 1);
      for (int candidate = 0; candidate < 4; candidate++) {
         // At most 2 differing bits are tolerated.
         if (Integer.bitCount(FORMAT_INFO_MASKS[candidate] ^ orientation) <= 2) {
            this.rotation = candidate;
            long parameterData = 0L;
            for (int side = 0; side < 4; side++) {
               int bits = sides[(this.rotation + side) % 4];
               long shifted;
               int part;
               // Sides are read starting at rotation. Compact takes bits 7 to 1 of each side, 7
               // bits or 28 in all. Full takes bits 11 to 7 and 5 to 1, skipping bit 6, for 10
               // bits per side or 40 in all.
               if (this.compact) {
                  shifted = parameterData << 7;
                  part = bits >> 1 & 0x7f;
               } else {
                  shifted = parameterData << 10;
                  part = (bits >> 2 & 0x3e0) + (bits >> 1 & 0x1f);
               }
               parameterData = shifted + part;
            }

            int wordCount = 10;
            int dataWords;
            if (this.compact) {
               wordCount = 7;
               dataWords = 2;
            } else {
               dataWords = 4;
            }

            int eccWords = wordCount - dataWords;
            int[] words = new int[wordCount];
            // Splits the bits into 4-bit words, with the lowest bits going into the last word: 7
            // words when compact, 10 when full.
            for (int word = wordCount - 1; word >= 0; word--) {
               words[word] = (int) parameterData & 0xf;
               parameterData >>= 4;
            }

            int corrected;
            try {
               // Uses eccWords check words (5 compact, 6 full); an uncorrectable result becomes
               // NotFoundException, and the int result is passed on to DetectedSymbol.
               corrected = new ContentInfoWrapper(21, FiniteField.PARAMETER_FIELD).decode(words, eccWords);
            } catch (CorrectionFailedException exc) {
               throw NotFoundException.a();
            }

            int parameters = 0;
            // The data words are the first 2 (compact) or 4 (full), giving an 8- or 16-bit value.
            for (int word = 0; word < dataWords; word++) {
               parameters = (parameters << 4) + words[word];
            }

            if (this.compact) {
               // Compact example: parameters 0x45 gives layers (0x45 >> 6) + 1 = 2 and
               // dataBlockCount (0x45 & 0x3f) + 1 = 6. Full mode uses the top 5 bits and the low
               // 11 bits in the same way.
               this.layers = (parameters >> 6) + 1;
               this.dataBlockCount = (parameters & 0x3f) + 1;
            } else {
               this.layers = (parameters >> 11) + 1;
               this.dataBlockCount = (parameters & 0x7ff) + 1;
            }

            int rotation = this.rotation;
            // Corners are taken starting at rotation, so the first one maps to the grid's low/low
            // corner.
            ResultPoint topLeft = corners[rotation % 4];
            ResultPoint topRight = corners[(rotation + 1) % 4];
            ResultPoint bottomRight = corners[(rotation + 2) % 4];
            ResultPoint bottomLeft = corners[(rotation + 3) % 4];
            int dimension = this.dimension();
            // The ring square is centred in the dimension-by-dimension grid, spanning half ±
            // centerLayers on both axes.
            float half = dimension / 2.0F;
            float ringRadius = this.centerLayers;
            float low = half - ringRadius;
            float high = half + ringRadius;
            BitMatrix sampled = CharClassifier.sampleGrid(image, dimension, dimension,
                  QuadrilateralMapping.between(low, low, high, low, high, high, low, high, topLeft.a, topLeft.b, topRight.a, topRight.b, bottomRight.a, bottomRight.b, bottomLeft.a, bottomLeft.b));
            // The returned boundary is the corner square scaled out from 2 * centerLayers to the
            // full dimension.
            ResultPoint[] boundary = expandCorners(corners, this.centerLayers * 2, this.dimension());
            return new DetectedSymbol(sampled, boundary, this.compact, this.dataBlockCount, this.layers, corrected);
         }
      }

      // No mask lies within two bits, so no symbol is reported.
      throw NotFoundException.a();
   }

   /**
    * Walks floor(length) samples from "from" toward "to" and counts those whose image.b value
    * differs from the value at "from". Below 10% differing, the line counts as the starting value;
    * above 90%, as its opposite. It returns 1 when that value is true, -1 when it is false, and 0
    * for mixed lines or identical endpoints.
    */
   public final int lineTransitionSign(PooledSlot from, PooledSlot to) {
      int fromX = from.x;
      int fromY = from.y;
      int toX = to.x;
      int toY = to.y;
      float length = BarcodeFormats.pixelDistance(fromX, fromY, toX, toY);
      
      if (length == 0.0F) {
         return 0;
      } else {
         float stepX = (toX - fromX) / length;
         float stepY = (toY - fromY) / length;
         float px = fromX;
         float py = fromY;
         BitMatrix image = this.image;
         boolean startColor = image.b(fromX, fromY);
         int steps = (int) Math.floor(length);
         int changes = 0;

         for (int i = 0; i < steps; i++) {
            if (image.b(BarcodeFormats.round(px), BarcodeFormats.round(py)) != startColor) {
               changes++;
            }

            px += stepX;
            py += stepY;
         }

         float ratio = changes / length;
         if (!(ratio > 0.1F) || !(ratio < 0.9F)) {
            return (ratio <= 0.1F) == startColor ? 1 : -1;
         } else {
            return 0;
         }
      }
   }

   public final int dimension() {
      // Compact grids are 4 * layers + 11, e.g. 19 for 2 layers. Full grids add 2 for every 15 in
      // 2 * layers + 6: for 5 layers, (16 / 15) * 2 + 15 + 20 = 37.
      return this.compact ? this.layers * 4 + 11 : (this.layers * 2 + 6) / 15 * 2 + 15 + this.layers * 4;
   }

   /**
    * From pos, steps by (dx, dy) while the point is inside and image.b equals expectedColor, then
    * slides along dx only, then dy only, each time stepping back to the last match. If the first
    * diagonal step already fails, the slides start from pos itself.
    */
   public final PooledSlot expandCorners0(PooledSlot pos, boolean expectedColor, int dx, int dy) {
      // move in direction until border of object found
      int x = pos.x + dx;
      int y = pos.y + dy;
      while (isInside(x, y) && image.b(x, y) == expectedColor) {
         x += dx;
         y += dy;
      }

      // move in orthogonal direction until border of object found
      x -= dx;
      y -= dy;
      while (isInside(x, y) && image.b(x, y) == expectedColor) {
         x += dx;
      }
      x -= dx;
      while (isInside(x, y) && image.b(x, y) == expectedColor) {
         y += dy;
      }
      y -= dy;

      return new PooledSlot(x, y, 1);
   }

   public final boolean isInside(int x, int y) {
      return x >= 0 && x < image.g && y >= 0 && y < image.h;
   }

   public final boolean isInImage(ResultPoint corner) {
      return isInside(BarcodeFormats.round(corner.a), BarcodeFormats.round(corner.b));
   }

   /**
    * Samples iterations points from start toward end, spaced dist / iterations apart, so the last
    * sample falls one step short of end; the first sample sets the highest bit. With iterations
    * 10, sample 0 sets bit 9 and sample 9 sets bit 0.
    */
   public final int readLineBits(ResultPoint start, ResultPoint end, int iterations) {
      float x1 = start.a;
      float y1 = start.b;
      float x2 = end.a;
      float y2 = end.b;

      float dist = BarcodeFormats.distance(x1, y1, x2, y2);
      float step = dist / (float) iterations;
      float sx = (end.a - start.a) * step / dist;
      float sy = (end.b - start.b) * step / dist;

      int result = 0;
      for (int i = 0; i < iterations; i++) {
         float x = start.a + ((float) i * sx);
         float y = start.b + ((float) i * sy);
         if (this.image.b(BarcodeFormats.round(x), BarcodeFormats.round(y))) {
            result |= (1 << (iterations - i - 1));
         }
      }
      return result;
   }
}
