// Stand-in for Blaze3D's pose stack: translations only.
package com.mojang.blaze3d.vertex;

import java.util.*;

/**
 * Holds translations only, not the game's full pose matrices.
 */
public class PoseStack {
  private final Deque<float[]> poses = new ArrayDeque<>(List.of(new float[3]));

  public void pushPose() {
    poses.push(translation());
  }

  public void popPose() {
    poses.pop();
  }

  public void translate(float x, float y, float z) {
    float[] pose = poses.peek();
    pose[0] += x;
    pose[1] += y;
    pose[2] += z;
  }

  public float[] translation() {
    return poses.peek().clone();
  }

  public int depth() {
    return poses.size();
  }
}
