/*
 * Locates the four corners of a dark region in a BitMatrix. It starts from a small square around a
 * chosen centre and pushes each side outward until its border row or column holds no set bit. The
 * constructor fixes that starting square and rejects it when it does not fit the image.
 * detectCorners grows local copies of the bounds, so the fields keep their initial values and
 * repeated calls start from the same square. Once the box is settled, each corner is found by
 * scanning short diagonal lines near it with findBlackPointOnLine, while containsBlackRun supplies
 * the per-edge tests during growth.
 */
package unnamed;

public final class CodeBoundsDetector {
    public final int bottom;
    public final int height;
    public final int left;
    public final BitMatrix matrix;
    public final int right;
    public final int top;
    public final int width;

    /**
     * Uses a 10-pixel starting square at the matrix centre; for a 100 by 80 matrix that gives left
     * 45, right 55, top 35, bottom 45.
     */
    public CodeBoundsDetector(BitMatrix bitMatrix) throws NotFoundException {
        this(bitMatrix, 10, bitMatrix.width / 2, bitMatrix.height / 2);
    }

    /**
     * Checks the inclusive range start..end, along row fixedOther when horizontal and otherwise
     * down column fixedOther, and returns on the first set bit.
     */
    public final boolean containsBlackRun(int start, int end, int fixedOther, boolean horizontal) {
        BitMatrix bitMatrix = this.matrix;
        if (horizontal) {
            for (int x = start; x <= end; x++) {
                if (bitMatrix.get(x, fixedOther)) {
                    return true;
                }
            }
            return false;
        }
        for (int y = start; y <= end; y++) {
            if (bitMatrix.get(fixedOther, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Despite their names, deltaX and deltaY are the line's end point: the step is (end - start) /
     * steps, where steps is the rounded BarcodeFormats.distance of the two points. It samples
     * start plus i steps for i below steps, so the end point itself is never tested, and when
     * steps rounds to 0 nothing is sampled and null is returned.
     */
    public final ResultPoint findBlackPointOnLine(float startX, float startY, float deltaX, float deltaY) {
        int steps = BarcodeFormats.round(BarcodeFormats.distance(startX, startY, deltaX, deltaY));
        float stepCount = steps;
        float stepX = (deltaX - startX) / stepCount;
        float stepY = (deltaY - startY) / stepCount;
        for (int i = 0; i < steps; i++) {
            float progress = i;
            int x = BarcodeFormats.round((stepX * progress) + startX);
            int y = BarcodeFormats.round((progress * stepY) + startY);
            if (this.matrix.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }

    public final ResultPoint[] detectCorners() throws NotFoundException {
        int height = this.height;
        int width = this.width;
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        // changed starts true so the first pass runs; the Found flags persist across passes and
        // record that a side has met a set bit at least once.
        boolean changed = true;
        boolean sizeExceeded = false;
        boolean leftFound = false;
        boolean rightFound = false;
        boolean bottomFound = false;
        boolean topFound = false;
        // grow the rectangle outwards until every border is free of black pixels
        while (true) {
            if (!changed) {
                break;
            }
            boolean bottomBlack = true;
            changed = false;
            boolean sideBlack = true;
            // Until this side has seen a set bit, the edge keeps moving outward even across clear
            // columns; after that it moves only while its column still holds a set bit, so the
            // first clear column ends the run.
            while ((sideBlack || !rightFound) && right < width) {
                sideBlack = containsBlackRun(top, bottom, right, false);
                if (sideBlack) {
                    right++;
                    changed = true;
                    rightFound = true;
                } else if (!rightFound) {
                    right++;
                }
            }
            // An edge reaching the image border means no clear frame exists inside the matrix, and
            // the whole search fails.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }
            // The bottom test spans left..right, which already includes this pass's new right
            // edge.
            while ((bottomBlack || !bottomFound) && bottom < height) {
                bottomBlack = containsBlackRun(left, right, bottom, true);
                if (bottomBlack) {
                    bottom++;
                    changed = true;
                    bottomFound = true;
                } else if (!bottomFound) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }
            // Reset so the left side is tested at least once in every pass, like the other sides.
            sideBlack = true;
            while ((sideBlack || !leftFound) && left >= 0) {
                boolean leftBlack = containsBlackRun(top, bottom, left, false);
                if (leftBlack) {
                    left--;
                    changed = true;
                    leftFound = true;
                    sideBlack = leftBlack;
                } else if (!leftFound) {
                    left--;
                    sideBlack = leftBlack;
                } else {
                    sideBlack = leftBlack;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }
            boolean topBlack = true;
            while ((topBlack || !topFound) && top >= 0) {
                topBlack = containsBlackRun(left, right, top, true);
                if (topBlack) {
                    top--;
                    changed = true;
                    topFound = true;
                } else if (!topFound) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }
        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }
        // maxSize bounds the diagonal offsets tried for each corner to 1..maxSize-1.
        int maxSize = right - left;
        ResultPoint bottomLeft = null;
        int bottomLeftOffset = 1;
        while (bottomLeft == null && bottomLeftOffset < maxSize) {
            // Offset k tests the diagonal from (left, bottom - k) to (left + k, bottom), so the
            // lines sweep inward from the corner, and the first set bit on the nearest such line
            // becomes the corner.
            bottomLeft = findBlackPointOnLine(left, bottom - bottomLeftOffset, left + bottomLeftOffset, bottom);
            bottomLeftOffset++;
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topLeft = null;
        int topLeftOffset = 1;
        // The other three corners repeat that sweep with the diagonal mirrored toward their own
        // corner, and a corner with no set bit fails the whole detection.
        while (topLeft == null && topLeftOffset < maxSize) {
            topLeft = findBlackPointOnLine(left, top + topLeftOffset, left + topLeftOffset, top);
            topLeftOffset++;
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topRight = null;
        int topRightOffset = 1;
        while (topRight == null && topRightOffset < maxSize) {
            topRight = findBlackPointOnLine(right, top + topRightOffset, right - topRightOffset, top);
            topRightOffset++;
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int bottomRightOffset = 1;
        ResultPoint bottomRight = null;
        while (bottomRight == null && bottomRightOffset < maxSize) {
            bottomRight = findBlackPointOnLine(right, bottom - bottomRightOffset, right - bottomRightOffset, bottom);
            bottomRightOffset++;
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float bottomRightX = bottomRight.x;
        float bottomRightY = bottomRight.y;
        float bottomLeftX = bottomLeft.x;
        float bottomLeftY = bottomLeft.y;
        float topRightX = topRight.x;
        float topRightY = topRight.y;
        float topLeftX = topLeft.x;
        float topLeftY = topLeft.y;
        // Each point is shifted one pixel on each axis. When bottomRight.x lies left of the
        // matrix's horizontal middle, the first set of offsets is used; otherwise every point
        // moves one pixel toward the box interior. The order is topLeft, bottomLeft, topRight,
        // bottomRight.
        return bottomRightX < ((float) width) / 2.0f ? new ResultPoint[]{new ResultPoint(topLeftX - 1.0f, topLeftY + 1.0f), new ResultPoint(bottomLeftX + 1.0f, bottomLeftY + 1.0f), new ResultPoint(topRightX - 1.0f, topRightY - 1.0f), new ResultPoint(bottomRightX + 1.0f, bottomRightY - 1.0f)} : new ResultPoint[]{new ResultPoint(topLeftX + 1.0f, topLeftY + 1.0f), new ResultPoint(bottomLeftX + 1.0f, bottomLeftY - 1.0f), new ResultPoint(topRightX - 1.0f, topRightY + 1.0f), new ResultPoint(bottomRightX - 1.0f, bottomRightY - 1.0f)};
    }

    public CodeBoundsDetector(BitMatrix bitMatrix, int initSize, int centerX, int centerY) throws NotFoundException {
        this.matrix = bitMatrix;
        this.height = bitMatrix.height;
        this.width = bitMatrix.width;
        // initSize / 2 truncates, so an odd size such as 11 gives the same square as 10.
        int halfSize = initSize / 2;
        this.left = centerX - halfSize;
        this.right = centerX + halfSize;
        this.top = centerY - halfSize;
        this.bottom = centerY + halfSize;
        // The starting square must lie fully inside the matrix; bottom and right are inclusive, so
        // they must stay below height and width.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
