package com.game.board.search;

import com.game.pikachu.onet.connect.game.Step;
import com.game.pikachu.onet.connect.play.PikachuGamePlay;

import java.util.List;

/** Direction codes: 0 start, 1 down (x + 1), -1 up (x - 1), 2 right (y + 1), -2 left (y - 1). */
public final class PathFinder
{
  /**
   * These fields are set on each findPath call and read by the step helpers to recurse with the
   * same bounds.
   */
  public static int width = 0, height = 0;
  
  /**
   * pathType is the direction of the previous step and numBent is the bends made so far.
   */
  private static boolean searchDown(int x, int y, int pathType, int numBent, int px, int py, List path, int[][] tilePos, int totalSearch)
  {// move down
    // totalSearch is passed by value, so it counts the recursion depth of this branch, not the
    // overall number of calls.
    if (totalSearch > PikachuGamePlay.turnLimit)
    {// search depth limit reached
      return false;
    }

    // The target is checked before the barrier test, because the target cell holds a tile itself
    // and would otherwise count as blocked.
    if (((x + 1) == px) && (y == py))
    {// last point
      if (pathType == 0)
      {// starting point: no bent yet
        numBent = 0;
      }
      else if ((pathType == 1) || (pathType == -1))
      {// old and new are vertical ==> number of bent same
      }
      else
      {// old is horizontal but new is vertical ==> number bent++
        numBent += 1;
      }

      // More than 2 bends means more than 3 straight segments, which is not allowed. Example:
      // right, right, down, left is 2 bends and is accepted.
      if (numBent > 2)
      {// bent not valid return
        return false;
      }
      else
      {// find out
        // Stores the list itself, not a copy, so later changes to path also show up here.
        PikachuGamePlay.pathBuffer = path;
        return true;
      }
    }

    // not last point
    // down a road
    path.add(new Step(x + 1, y, 0));
    // Stepping onto any non-zero cell other than the target ends this branch.
    if (tilePos[x + 1][y] != 0)
    {// knock into barrier
      path.remove(path.size() - 1);
      return false;
    }

    // no barrier, can move down
    if (pathType == 0)
    {// starting point: no bent yet
      numBent = 0;
    }else if ((pathType == 1) || (pathType == -1))
    {// old and new are vertical ==> number of bent same
    }else
      numBent += 1;    
    if (numBent > 2)
    {// bent big than 2 will return
      path.remove(path.size() - 1);
      return false;
    }

    // bent not more than 2 will continue find
    if (findPath(x + 1, y, 1, numBent, px, py, path, tilePos, width, height,
        totalSearch))
    {// have path
      return true;
    }
    path.remove(path.size() - 1);
    return false;
  }

  /**
   * Same as searchDown but along y + 1, with horizontal codes 2 and -2 keeping the bend count.
   */
  private static boolean searchRight(int x, int y, int pathType, int numBent, int px, int py, List path,
      int[][] tilePos, int totalSearch)
  {// move right

    if (totalSearch > PikachuGamePlay.turnLimit)
    {// search depth limit reached
      return false;
    }

    if ((x == px) && ((y + 1) == py))
    { // last point
      if (pathType == 0)
      {// starting point: no bent yet
        numBent = 0;
      }
      else if ((pathType == 2) || (pathType == -2))
      {// old and new is horizontal are same line
      }
      else
      {// one vertical and one horizontal
        numBent += 1;
      }
      if (numBent > 2)
      {// bent big than 2 will return
        return false;
      }
      else
      {// find out
        PikachuGamePlay.pathBuffer = path;
        return true;
      }
    }

    // not last point
    path.add(new Step(x, y + 1, 1));
    if (tilePos[x][y + 1] != 0)
    {// barrier
      path.remove(path.size() - 1);
      return false;
    }

    if (pathType == 0)
    {// starting point: no bent yet
      numBent = 0;
    }else if ((pathType == 2) || (pathType == -2))
    {// old and new are horizontal ==> number of bent same
    }else
    	numBent += 1;
    if (numBent > 2)
    {// bent big than 2 return
      path.remove(path.size() - 1);
      return false;
    }

    // bent not more than 2 will continue
    if (findPath(x, y + 1, 2, numBent, px, py, path, tilePos, width, height,
        totalSearch))
    {// have path
      return true;
    }
    path.remove(path.size() - 1);
    return false;
  }

  /**
   * Mirror of searchDown along x - 1.
   */
  private static boolean searchUp(int x, int y, int pathType, int numBent, int px, int py, List path, int[][] tilePos, int totalSearch)
  {// move up
    
    if (totalSearch > PikachuGamePlay.turnLimit)
    {// search depth limit reached
      return false;
    }
    
    if (((x - 1) == px) && (y == py))
    {// last point
      if (pathType == 0)
      {// starting point: no bent yet
        numBent = 0;
      }
      else if ((pathType == 1) || (pathType == -1))
      {// old and new are vertical are same line
      }
      else
      {// one vertical and one horizontal
        numBent += 1;
      }
      
      if (numBent > 2)
      {// bent big than 2 will return
        return false;
      }
      else
      {// find out
    	  PikachuGamePlay.pathBuffer = path;
        return true;
      }
    }
     // not last point
    path.add(new Step(x - 1, y, 0));
    if (tilePos[x - 1][y] != 0)
    {// barrier
      path.remove(path.size() - 1);
      return false;
    }
    
    if (pathType == 0)
    {// starting point: no bent yet
      numBent = 0;
    }else if ((pathType == 1) || (pathType == -1))
    {// old and new are vertical ==> number of bent same
    }else
      numBent += 1;
    if (numBent > 2)
    {// bent big than 2 will return
      path.remove(path.size() - 1);
      return false;
    }
    
    // bent not more than 2 will continue  
    if (findPath(x - 1, y, -1, numBent, px, py, path, tilePos, width, height,
        totalSearch))
    {// have path
      return true;
    }
    path.remove(path.size() - 1);
    return false;
  }

  /**
   * Mirror of searchRight along y - 1.
   */
  private static boolean searchLeft(int x, int y, int pathType, int numBent, int px, int py, List path, int[][] tilePos, int totalSearch)
  {// move left
    if (totalSearch > PikachuGamePlay.turnLimit)
    {// search depth limit reached
      return false;
    }
    
    if ((x == px) && ((y - 1) == py))
    {// last point
    	if (pathType == 0)
        {// starting point: no bent yet
          numBent = 0;
        }
        else if ((pathType == 2) || (pathType == -2))
        {// old and new is horizontal are same line
        }
        else
        {// one vertical and one horizontal
          numBent += 1;
        }
    	
        if (numBent > 2)
        {// bent is max
          return false;
        }
        else
        {// find out
          PikachuGamePlay.pathBuffer = path;
          return true;
        }
    }
    
    path.add(new Step(x, y - 1, 1));
    if (tilePos[x][y - 1] != 0)
    {// barrier
      path.remove(path.size() - 1);
      return false;
    }
    
    if (pathType == 0)
    {// starting point: no bent yet
      numBent = 0;
    }else if ((pathType == 2) || (pathType == -2))
    {// old and new are horizontal ==> number of bent same
    }else
      numBent += 1;
    if (numBent > 2)
    {// bent big than 2 will return
      path.remove(path.size() - 1);
      return false;
    }
    
    // bent not more than 2 will continue
    if (findPath(x, y - 1, -2, numBent, px, py, path, tilePos, width, height,
        totalSearch))
    {// have path
      return true;
    }
    path.remove(path.size() - 1);
    return false;
  }

  /** Searches from (x, y) to (px, py) over empty cells with at most 2 bents. Returns true if a path is found;
   * the found path is then stored in PikachuGamePlay.pathBuffer.*/
  public static boolean findPath(int x, int y, int pathType, int numBent, int px, int py, List path, int[][] tilePos, int w, int h,
      int totalSearch)
  {
    // x runs from 0 to w - 1 and y from 0 to h - 1; the branches below only try moves that stay on
    // the board.
    width = w;
    height = h;
    // Each nesting level adds one, and the step helpers compare this against
    // PikachuGamePlay.turnLimit.
    totalSearch++;
    if (x > 0)
    {
      if (y > 0)
      {
        if (x < (w - 1))
        {
          if (y < (h - 1))
          {// x > 0, y>0, x < w - 1, y < h - 1
            // Moving back in the opposite direction is never tried, which keeps the search from
            // stepping straight back.
            if (pathType != -1)
            {// old is not up ---> search down
              if (searchDown(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }
            if (pathType != 1)
            {// old is not down ---> search up
              if (searchUp(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }
            if (pathType != -2)
            {// old is not left ---> search right
              if (searchRight(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }
            if (pathType != 2)
            {// old is not right ---> search left
              if (searchLeft(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }
          }
          else
          {// x > 0, y > 0, x < w - 1, y = h - 1
            if (pathType != -1)
            {// search down
              if (searchDown(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }
            if (pathType != 1)
            {// search up
              if (searchUp(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }
            
            if (pathType != 2)
            {// search left
              if (searchLeft(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }            
          }
        }
        else
        {// x >0, y>0, x=w-1
          if (y < (h - 1))
          {
            if (pathType != 1)
            {// search up
              if (searchUp(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }
            
            if (pathType != -2)
            {// search right
              if (searchRight(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }
            
            if (pathType != 2)
            {// search left
              if (searchLeft(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }
          }
          else
          {// x>0, x=w-1, y=h-1
            if (pathType != 1)
            {// search up
              if (searchUp(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }
            
            if (pathType != 2)
            {// search left
              if (searchLeft(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
              {
                return true;
              }
            }
            
          }
        }
      }
      else
      {// x>0, y = 0
        // On y = 0 left is not tried. The search order here puts right first.
        if (x < (w-1))
        {// x < w - 1, y = 0
          if (pathType != -2)
          {// search right
            if (searchRight(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
            {
              return true;
            }
          }
          
          if (pathType != -1)
          {// search down
            if (searchDown(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
            {
              return true;
            }
          }
          if (pathType != 1)
          {// search up
            if (searchUp(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
            {
              return true;
            }
          }
        }
        else
        {// x= w - 1, y = 0
          if (pathType != -2)
          {// search right
            if (searchRight(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
            {
              return true;
            }
          }
          if (pathType != 1)
          {// search up
            if (searchUp(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
            {
              return true;
            }
          }
          
        }
      }
    }
    else
    {// x = 0
      // With x = 0, up is not tried.
      if (y > 0)
      {// y > 0  x == 0
        if (y < (h - 1))
        {// y < h - 1  x == 0
          if (pathType != -1)
          {// search down
            if (searchDown(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
            {
              return true;
            }
          }
          if (pathType != -2)
          {// search right
            if (searchRight(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
            {
              return true;
            }
          }
          if (pathType != 2)
          {// search left
            if (searchLeft(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
            {
              return true;
            }
          }
        }
        else
        {// y = h - 1  x == 0
          if (pathType != -1)
          {// search down
            if (searchDown(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
            {
              return true;
            }
          }
          if (pathType != 2)
          {// search left
            if (searchLeft(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
            {
              return true;
            }
          }
        }
      }
      else
      {// x = 0, y = 0
        // From the corner (0, 0) only down and right stay on the board.
        if (pathType != -1)
        {// search down
          if (searchDown(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
          {// have path
            return true;
          }
        }
        if (pathType != -2)
        {// search right
          if (searchRight(x, y, pathType, numBent, px, py, path, tilePos, totalSearch))
          {// have path
            return true;
          }
        }
      }
    }
    // No direction reached the target within 2 bends and the depth limit.
    return false;
  }
}
