package org.bukkit.util;

import lombok.Value;

// Stand-in for a pose's angles.
@Value
public class EulerAngle {
	double x, y, z;
}
