package com.aldeto.shot.scene;

/**
 * Declares one callback, PosleReklame, which takes no arguments and returns nothing.
 */
public interface ZaReklame {
	
public void PosleReklame();

}
